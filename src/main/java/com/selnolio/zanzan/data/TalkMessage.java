/*
 * Plain serializable holder that carries a talk's context between screens, with public fields and
 * no behavior. Unset numbers are 0 and unset texts and lists are null. Since it declares no
 * serialVersionUID, adding or removing fields changes the computed id.
 */
package com.selnolio.zanzan.data;

import java.io.Serializable;
import java.util.List;

/**
 * What a screen hands to the talk screen when it opens a talk: the people, the question and the
 * vote or comment the talk is about. Serializable so it can travel in an intent.
 */
public class TalkMessage implements Serializable {
    public int answerCount;
    public int attitude;
    public String authorAvatarUrl;
    public String authorName;
    public long authorUid;
    public String avatarUrl;
    public String commentContent;
    public long commentId;
    public String commenterAvatarUrl;
    public String commenterName;
    public long commenterUid;
    public long createTime;
    public int downCount;
    public String extraText;
    public String imageUrl;
    /**
     * images is null until set, so a receiving screen must check it before iterating.
     */
    public List<String> images;
    public int neutralCount;
    public long pid;
    public int praiseCount;
    public int praiseState;
    public String questionAuthorAvatar;
    public String questionAvatar;
    public String questionCoverName;
    public long questionCreateTime;
    public int questionGender;
    public String questionOwnerAvatar;
    public int questionVoteCount;
    public int score;
    public int starCount;
    public int status;
    public String tagA;
    public String tagB;
    public String tagC;
    public String tagD;
    /**
     * talkId is an int here but a long in Talk, so copying a Talk's id over needs a cast that cuts
     * off values beyond int range.
     */
    public int talkId;
    public String title;
    public int type;
    public int upCount;
    public String userAvatar;
}
