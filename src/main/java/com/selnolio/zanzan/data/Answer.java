/*
 * Plain mutable holder with public fields and no behavior. Numbers default to 0, booleans to false
 * and objects to null until a parser or screen sets them.
 */
package com.selnolio.zanzan.data;

import java.util.List;

/**
 * A vote or comment on a question, as JsonParser reads it from optionComments/optionVotes, plus
 * the fields the detail screens fill for entries they add locally.
 */
public class Answer {
    public long id;
    public long pid;
    public int option;
    public String comment;
    public int star;
    public long createTime;
    public long uid;
    public String name;
    public String image;
    public int sex;
    public boolean isNew;
    public long talkId;
    public String lastMessage;

    public boolean anonymous;
    public String avatar;
    public String avatarUrl;
    public String content;
    public int gender;
    public int likes;
    public String nickname;
    public long questionId;
    public long questionPid;
    public String quote;
    public String remark;
    /**
     * replies and replyList start as null, not as empty lists, so code that walks the nested
     * answers must check for null first.
     */
    public List<Answer> replies;
    public long replyId;
    public List<Answer> replyList;
    public int starStatus;
    public int starred;
    public int status;
    public String text;
    public boolean unread;
    public String userAvatar;
    public int userGender;
    public long userId;
    public String userName;
    public String userNickname;
    public int vote;
    public int voteState;
    public String voteText;
    public int voteType;
}
