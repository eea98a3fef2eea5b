/*
 * Opens the talk screen for a comment row. It builds a TalkMessage from the answer and the current
 * question, asks the activity to delete the talk request for this answer, and starts the talk
 * screen. If the answer was unread, it is marked read, a CommentDeleteEvent is posted with its
 * talk id, and the row is rebound.
 */
package com.selnolio.zanzan.ui.questiondetail;

import android.view.View;

import com.selnolio.zanzan.data.TalkMessage;
import com.selnolio.zanzan.ui.talk.TalkMessageListActivity;
import com.selnolio.zanzan.event.CommentDeleteEvent;

import de.greenrobot.event.EventBus;

class OpenTalkListener implements View.OnClickListener {
    final AnswerItemView holder;
    final AnswerItem item;

    OpenTalkListener(AnswerItemView holder, AnswerItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        TalkMessage message = new TalkMessage();
        message.commentId = item.answer.id;
        message.commenterAvatarUrl = item.answer.avatar;
        message.commenterUid = item.answer.userId;
        message.commenterName = item.answer.userName;
        // The talk message carries the remark, not the content that the row falls back to when the
        // remark is missing.
        message.commentContent = item.answer.remark;
        message.praiseState = item.answer.star;
        message.attitude = item.answer.vote;
        message.downCount = holder.activity.question.downCount;
        message.upCount = holder.activity.question.upCount;
        message.authorUid = holder.activity.question.userId;
        message.questionCreateTime = holder.activity.question.createTime;
        message.questionGender = holder.activity.question.gender;
        message.questionAvatar = holder.activity.question.avatar;
        message.pid = holder.activity.question.id;
        message.authorName = holder.activity.question.userName;
        message.title = holder.activity.question.content;
        message.imageUrl = holder.activity.question.imageUrl;

        // The delete request is issued before the talk screen starts, using the answer id as the
        // key.
        holder.activity.deleteTalkRequest(item.answer.id);
        TalkMessageListActivity.startTalkWithData(holder.activity.context, item.answer.userName, item.answer.userId, item.answer.pid, message);

        // Only an unread answer posts the event and rebinds, so opening an answer that was already
        // read sends no event.
        if (item.answer.unread) {
            item.answer.unread = false;
            CommentDeleteEvent event = new CommentDeleteEvent(item.answer.talkId);
            EventBus.getDefault().post(event);
            holder.bind(item);
        }
    }
}
