/*
 * Opens the conversation screen for a comment row: it copies the comment's primary answer and the
 * activity's question into a TalkMessage, marks the reply read through the activity, starts the
 * talk screen, and clears the unread badge if one was set.
 */
package com.selnolio.zanzan.ui.questiondetail;

import android.view.View;

import com.selnolio.zanzan.data.TalkMessage;
import com.selnolio.zanzan.event.CommentDeleteEvent;
import com.selnolio.zanzan.ui.talk.TalkMessageListActivity;

class ReplyMessageClickListener implements android.view.View.OnClickListener {
	final QuestionDetailItemView itemView;
	final QuestionDetailItem item;

	ReplyMessageClickListener(QuestionDetailItemView view, QuestionDetailItem item) {
		this.itemView = view;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		
		// Comment fields come from the row and question fields from the owner's current question,
		// so the question must already be loaded.
		TalkMessage talkMessage = new TalkMessage();
		talkMessage.commentId = item.primary.id;
		talkMessage.commenterAvatarUrl = item.primary.avatarUrl;
		talkMessage.commenterUid = item.primary.userId;
		talkMessage.commenterName = item.primary.userName;
		talkMessage.commentContent = item.primary.comment;
		talkMessage.praiseState = item.primary.starred;
		talkMessage.attitude = item.primary.vote;
		talkMessage.upCount = itemView.owner.question.upCount;
		talkMessage.questionVoteCount = itemView.owner.question.voteCount;
		talkMessage.downCount = itemView.owner.question.downCount;
		talkMessage.questionAuthorAvatar = itemView.owner.question.authorAvatar;
		talkMessage.authorName = itemView.owner.question.authorName;
		talkMessage.authorUid = itemView.owner.question.authorId;
		talkMessage.pid = itemView.owner.question.id;
		talkMessage.neutralCount = itemView.owner.question.neutralCount;
		talkMessage.title = itemView.owner.question.content;
		talkMessage.imageUrl = itemView.owner.question.imageUrl;

		itemView.owner.markReplyRead(item.primary.id);

		TalkMessageListActivity.startTalkWithData(
				itemView.owner.context,
				item.primary.userName,
				item.primary.userId,
				item.primary.replyId,
				talkMessage);
				
		// 取消角标
		if (item.primary.unread) {
			// Clearing unread before posting CommentDeleteEvent and rebinding makes this run once
			// per unread comment; later taps skip it.
			item.primary.unread = false;
			de.greenrobot.event.EventBus.getDefault().post(new CommentDeleteEvent(item.primary.replyId));
			itemView.bindItem(item);
		}
	}

}
