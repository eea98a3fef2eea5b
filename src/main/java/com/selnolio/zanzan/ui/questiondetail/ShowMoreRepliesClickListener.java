/*
 * Asks the activity for 10 more comments of the current question after the id of the last comment
 * loaded; the comments list must not be empty.
 */
package com.selnolio.zanzan.ui.questiondetail;

import android.view.View;

//更多评论
class ShowMoreRepliesClickListener implements android.view.View.OnClickListener {
	final QuestionDetailItemView itemView;

	ShowMoreRepliesClickListener(QuestionDetailItemView view) {
		this.itemView = view;
	}

	@Override
	public void onClick(View v) {
		itemView.owner.loadMoreReplies(itemView.owner.question.id, itemView.owner.question.comments.get(itemView.owner.question.comments.size()-1).id, 10);
	}

}
