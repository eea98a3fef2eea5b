/*
 * Requests 10 more comments for the question, using the id of the last loaded comment as the
 * paging point. It reads the last element, so the comments list must not be empty.
 */
package com.selnolio.zanzan.ui.questiondetail;

import android.view.View;

class LoadMoreAnswersListener implements View.OnClickListener {
	final AnswerItemView holder;
	
	LoadMoreAnswersListener(AnswerItemView holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
        this.holder.activity.loadMoreAnswers(holder.activity.question.id, this.holder.activity.question.comments.get(this.holder.activity.question.comments.size() - 1).id, 10);
	}

}
