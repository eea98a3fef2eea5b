/*
 * Mutable holder for one tag; every field is public and is 0 or null until set.
 */
package com.selnolio.zanzan.data;

/**
 * A tag, as JsonParser.parseTags reads it.
 */
public class TagItem {
    public long id;
    public int type;
    public String name;
    public String description;
    public long time;
    public long uid;
    public int check;
}
