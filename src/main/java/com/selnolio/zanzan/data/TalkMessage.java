package com.selnolio.zanzan.data;

import java.io.Serializable;
import java.util.List;

/**
 * What a screen hands to the talk screen when it opens a talk: the people, the question and the
 * vote or comment the talk is about. Serializable so it can travel in an intent.
 */
public class TalkMessage implements Serializable {
    public int answerCount;
    public long answerId;
    public int attitude;
    public String authorAvatarUrl;
    public long authorId;
    public String authorName;
    public long authorUid;
    public String avatar;
    public String avatarUrl;
    public int badCount;
    public String commentContent;
    public long commentId;
    public String commenterAvatarUrl;
    public String commenterName;
    public long commenterUid;
    public String content;
    public long createTime;
    public int downCount;
    public String extraText;
    public int goodCount;
    public String imageUrl;
    public List<String> images;
    public String myAvatar;
    public long myUserId;
    public String myUserName;
    public int neutralCount;
    public String nickname;
    public long pid;
    public int praiseCount;
    public int praiseState;
    public int questionAgreeCount;
    public String questionAuthorAvatar;
    public long questionAuthorId;
    public String questionAuthorName;
    public String questionAvatar;
    public String questionContent;
    public String questionCoverName;
    public long questionCreateTime;
    public int questionDisagreeCount;
    public int questionDownCount;
    public int questionGender;
    public long questionId;
    public String questionImageUrl;
    public int questionNeutralCount;
    public String questionOwnerAvatar;
    public long questionOwnerId;
    public String questionOwnerNickname;
    public String questionText;
    public String questionTitle;
    public int questionUpCount;
    public long questionUserId;
    public String questionUserName;
    public int questionVoteCount;
    public int score;
    public long senderId;
    public String senderNickname;
    public int star;
    public int starCount;
    public int starred;
    public int status;
    public String tagA;
    public String tagB;
    public String tagC;
    public String tagD;
    public int talkId;
    public long targetUserId;
    public String thumbUrl;
    public String title;
    public int type;
    public int upCount;
    public String userAvatar;
    public long userId;
    public String userName;
    public String userNickname;
    public int vote;
    public String voteText;
    public int voteType;
}
