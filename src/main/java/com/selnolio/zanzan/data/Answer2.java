/*
 * Plain mutable holder for one question with its nested Answer lists and several count fields, all
 * public. Nothing here computes anything, so every value is just what the parser or a screen last
 * wrote.
 */
package com.selnolio.zanzan.data;

import java.util.ArrayList;

/**
 * A question with its comments and votes, as JsonParser.parseProductDetail reads it. comments and
 * votes stay null when the server sends none.
 */
public class Answer2 {
    public long id;
    public ArrayList<Answer> comments;
    public ArrayList<Answer> votes;
    public String title;
    /**
     * The counts are independent ints; nothing in this class keeps them in step with the sizes of
     * the comments or votes lists.
     */
    public int supportCount;
    public int againstCount;
    public int neutralCount;
    public long uid;
    public String userName;
    public String userImage;
    public int status;
    public String image;
    public long time;

    public int agreeCount;
    public String authorAvatar;
    public long authorId;
    public String authorName;
    public String avatar;
    public String avatarUrl;
    public String content;
    public String coverName;
    public String coverUrl;
    public long createTime;
    public int deleted;
    public int disagreeCount;
    public int downCount;
    public int downVotes;
    public int forCount;
    public int gender;
    public String imageUrl;
    public int leftCount;
    public int neutralVotes;
    public String nickname;
    public String ownerAvatar;
    public long ownerId;
    public String ownerNickname;
    public long pid;
    public long questionPid;
    public int replyCount;
    public int rightCount;
    public int upCount;
    public int upVotes;
    public long userId;
    public int voteCount;
}
