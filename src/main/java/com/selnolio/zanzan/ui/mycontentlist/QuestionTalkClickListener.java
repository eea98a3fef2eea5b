package com.selnolio.zanzan.ui.mycontentlist;

import android.view.View;

import com.selnolio.zanzan.UserHelper;
import com.selnolio.zanzan.data.ContentItem;
import com.selnolio.zanzan.data.TalkMessage;
import com.selnolio.zanzan.ui.talk.TalkMessageListActivity;

/**
 * Opens a talk thread for one content row. The message carries the current user's name, id and
 * avatar along with the row's question, vote and count data, so the next screen has them up front.
 */
class QuestionTalkClickListener implements View.OnClickListener{

    final CommentItemView adapter;
    final ContentItem item;

    QuestionTalkClickListener(CommentItemView adapter, ContentItem item){
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        TalkMessage talkMessage = new TalkMessage();
        talkMessage.myUserName = UserHelper.loadUserInfo().userName;
        talkMessage.myUserId = UserHelper.loadUserInfo().userId;
        talkMessage.myAvatar = UserHelper.loadUserInfo().avatar;

        talkMessage.content = item.content;
        talkMessage.starred = item.starred;
        talkMessage.vote = item.vote;

        talkMessage.badCount = item.badCount;
        talkMessage.goodCount = item.goodCount;
        talkMessage.neutralCount = item.neutralCount;

        talkMessage.userAvatar = item.userAvatar;
        talkMessage.userName = item.userName;
        talkMessage.userId = item.userId;

        talkMessage.questionId = item.questionId;
        talkMessage.createTime = item.createTime;
        talkMessage.questionText = item.questionText;
        talkMessage.imageUrl = item.imageUrl;

        TalkMessageListActivity.startTalkWithData(adapter.activity.context, item.userName, item.userId, item.questionId, talkMessage);

        // Unread is cleared only after the talk screen is started. The row is then rebound so it
        // shows zero unread.
        item.unreadCount = 0;
        adapter.bind(item);
    }
}
