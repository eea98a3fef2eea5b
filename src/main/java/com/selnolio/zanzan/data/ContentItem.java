/*
 * Plain mutable holder pairing one of the user's entries with its question's data, all public
 * fields without behavior. Unset numbers read 0 and unset texts read null.
 */
package com.selnolio.zanzan.data;

/**
 * One of the user's votes or comments with its question, as JsonParser.parseOptions reads it.
 */
public class ContentItem {
    public long id;
    public long uid;
    public String comment;
    public int option;
    public int star;
    public long createTime;
    public long productId;
    public int supportCount;
    public int againstCount;
    public int neutralCount;
    public String userName;
    public String userImage;
    public long publisherId;
    public long time;
    public int status;
    public String title;
    public String image;
    /**
     * talkId is an int, while the other ids here are long, so a talk id beyond int range does not
     * fit.
     */
    public int talkId;
    public int newCount;
    public String lastMessage;

    public int accepted;
    public String avatarUrl;
    public int badCount;
    public String content;
    public String extraText;
    public int goodCount;
    public String imageUrl;
    public long questionId;
    public String questionText;
    public int score;
    public int starred;
    public String tagA;
    public String tagB;
    public String tagC;
    public String tagD;
    public int type;
    public int unreadCount;
    public String userAvatar;
    public long userId;
    public int vote;
}
