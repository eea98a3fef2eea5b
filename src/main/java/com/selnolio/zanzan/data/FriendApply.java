/*
 * Mutable holder for one friend request; status is an int code, 0 until set.
 */
package com.selnolio.zanzan.data;

/**
 * A friend request, as JsonParser.parseApplies reads it. status -1 means pending.
 */
public class FriendApply {
    public int id;
    public long uid;
    public String name;
    public String image;
    public int status;

    public String avatarUrl;
    public String userName;
}
