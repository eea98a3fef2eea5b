/*
 * Click handler that opens a talk thread for a comment row. It copies the comment's author,
 * content, status and vote state, plus the question fields from holder.activity.questionDetail,
 * into a new TalkMessage. It then calls deleteQuestion with the comment id and starts
 * TalkMessageListActivity with the author's nickname, uid, the question id and that message.
 */
package com.selnolio.zanzan.ui.questiondetail;

import android.view.View;

import com.selnolio.zanzan.data.TalkMessage;
import com.selnolio.zanzan.event.CommentDeleteEvent;
import com.selnolio.zanzan.ui.talk.TalkMessageListActivity;

class TalkClickListener implements View.OnClickListener {

    final AnswerItemView2 holder;
    final AnswerItem2 item;

    TalkClickListener(AnswerItemView2 holder, AnswerItem2 item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        TalkMessage msg = new TalkMessage();
        msg.commentId = item.comment.id;
        msg.commenterAvatarUrl = item.comment.avatarUrl;
        msg.commenterUid = item.comment.userId;
        msg.commenterName = item.comment.userNickname;
        msg.commentContent = item.comment.quote;
        msg.status = item.comment.status;
        msg.attitude = item.comment.voteState;
        msg.downCount = holder.activity.questionDetail.disagreeCount;
        msg.upCount = holder.activity.questionDetail.agreeCount;
        msg.neutralCount = holder.activity.questionDetail.neutralCount;
        msg.questionCoverName = holder.activity.questionDetail.coverName;
        msg.questionOwnerAvatar = holder.activity.questionDetail.ownerAvatar;
        msg.authorName = holder.activity.questionDetail.ownerNickname;
        msg.pid = holder.activity.questionDetail.id;
        msg.authorUid = holder.activity.questionDetail.ownerId;
        msg.title = holder.activity.questionDetail.title;
        msg.imageUrl = holder.activity.questionDetail.imageUrl;

        holder.activity.deleteQuestion(item.comment.id);

        TalkMessageListActivity.startTalkWithData(holder.activity.context, item.comment.userNickname, item.comment.userId, item.comment.questionId, msg);

        // Only a click on an unread comment clears the flag, posts a CommentDeleteEvent carrying
        // the question id on the default EventBus and rebinds the row. The flag is cleared before
        // bind so bind sees it, and later clicks post nothing.
        if (item.comment.unread) {
            item.comment.unread = false;
            de.greenrobot.event.EventBus.getDefault().post(new CommentDeleteEvent(item.comment.questionId));
            holder.bind(item);
        }
    }
}
