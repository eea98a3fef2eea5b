/*
 * Mutable holder for one visitor; time and uid are longs, and the text fields stay null until set.
 */
package com.selnolio.zanzan.data;

/**
 * A visitor of a profile, as JsonParser.parseVisitors reads it.
 */
public class UserSummary {
    public long uid;
    public String name;
    public String image;
    public int sex;
    public long time;

    public String avatarUrl;
    public String userName;
}
