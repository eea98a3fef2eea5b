/*
 * Plain mutable holder for one feed question, with public fields that a parser or screen sets
 * directly and no logic of its own.
 */
package com.selnolio.zanzan.data;

import java.io.Serializable;

/**
 * A question in a feed, as JsonParser.parseProducts reads it. Serializable so screens can pass it
 * in an intent.
 */
public class FeedItem implements Serializable {
    /**
     * The class declares no serialVersionUID, so Java computes one from the class shape. Adding or
     * removing a field changes that id, and FeedItem data serialized before the change then fails
     * to deserialize.
     */
    public long id;
    public String title;
    public long time;
    public String image;
    public int supportCount;
    public int againstCount;
    public int neutralCount;
    public long uid;
    public String userName;
    public String userImage;
    public int status;
    public int newCount;
    public boolean participated;
    public int option;
    public String comment;

    public int badCount;
    public String content;
    public int downCount;
    public int downVotes;
    public int goodCount;
    public String imageUrl;
    public int myVote;
    public int neutralVotes;
    public long ownerUid;
    public boolean replyPending;
    public int replyTargetId;
    public int upCount;
    public int upVotes;
    public long userId;
    public boolean voted;
}
