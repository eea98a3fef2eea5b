/*
 * Opens a talk screen about a question, seeding it with a TalkMessage that pairs the logged-in
 * user, as commenter, with the item's author, vote counts and question. Afterwards it clears the
 * item's unread count and passes the item back to the view's bind.
 */
package com.selnolio.zanzan.ui.mycontentlist;

import android.view.View;

import com.selnolio.zanzan.UserHelper;
import com.selnolio.zanzan.data.ContentItem;
import com.selnolio.zanzan.data.TalkMessage;
import com.selnolio.zanzan.ui.talk.TalkMessageListActivity;

class QuestionTalkClickListener implements View.OnClickListener{

    final CommentItemView itemView;
    final ContentItem item;

    QuestionTalkClickListener(CommentItemView itemView, ContentItem item){
        this.itemView = itemView;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        TalkMessage talkMessage = new TalkMessage();
        talkMessage.commenterName = UserHelper.loadUserInfo().userName;
        talkMessage.commenterUid = UserHelper.loadUserInfo().userId;
        talkMessage.commenterAvatarUrl = UserHelper.loadUserInfo().icon;

        // Field names differ between the two types: starred maps to praiseState, vote to attitude,
        // badCount to downCount and goodCount to upCount.
        talkMessage.commentContent = item.comment;
        talkMessage.praiseState = item.starred;
        talkMessage.attitude = item.vote;

        talkMessage.downCount = item.badCount;
        talkMessage.upCount = item.goodCount;
        talkMessage.neutralCount = item.neutralCount;

        talkMessage.userAvatar = item.userAvatar;
        talkMessage.authorName = item.userName;
        talkMessage.authorUid = item.userId;

        // The question id serves as pid here and is also passed to startTalkWithData as the talk
        // target.
        talkMessage.pid = item.questionId;
        talkMessage.createTime = item.createTime;
        talkMessage.title = item.questionText;
        talkMessage.imageUrl = item.imageUrl;

        TalkMessageListActivity.startTalkWithData(itemView.activity.context, item.userName, item.userId, item.questionId, talkMessage);

        item.unreadCount = 0;
        itemView.bind(item);
    }
}
