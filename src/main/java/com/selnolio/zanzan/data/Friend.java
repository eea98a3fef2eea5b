/*
 * Mutable holder for one friend; id is an int, while uid is a long.
 */
package com.selnolio.zanzan.data;

/**
 * A friend, as JsonParser.parseFriends reads it. id is the friendship row id the list pages by.
 */
public class Friend {
    public int id;
    public long uid;
    public String name;
    public String image;

    public String avatarUrl;
    public String userName;
}
