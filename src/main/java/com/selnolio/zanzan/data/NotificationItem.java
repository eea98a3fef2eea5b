/*
 * Plain mutable holder for one notice, with public fields and no logic. Fields the parser does not
 * fill keep their defaults: 0 for the ids, times, type and praise values, and null for the texts.
 */
package com.selnolio.zanzan.data;

/**
 * A notice about a question (vote, comment, star or talk), as JsonParser.parseNotifications reads
 * it. The praise and talk fields come from its optional description.
 */
public class NotificationItem {
    public long id;
    /**
     * type is a plain int with no constants in this class, so the code that reads it decides what
     * each value means.
     */
    public int type;
    public long time;
    public long productId;
    public String image;
    public String title;
    public long publisherId;
    public String publisherName;
    public String praiseUserName;
    public String praiseUserImage;
    public long praiseUid;
    public String praiseComment;
    public int praiseOption;
    public long talkId;
    public String message;
    public long talkUserId;
    public String talkUserName;
    public String talkUserImage;
    public int praiseStar;

    public String avatarUrl;
    public long createTime;
    public String questionAuthorAvatarUrl;
    public String questionContent;
    public long questionId;
    public String questionThumbUrl;
    public String questionTitle;
    public String talkContent;
    public String talkThumbUrl;
    public String talkTitle;
}
