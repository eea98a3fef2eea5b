/*
 * Mutable holder for one user of a talk; every field stays 0 or null until set.
 */
package com.selnolio.zanzan.data;

/**
 * A user taking part in a talk, as JsonParser.parseUserBriefs reads it.
 */
public class TalkParticipant {
    public long id;
    public String image;
    public String name;
}
