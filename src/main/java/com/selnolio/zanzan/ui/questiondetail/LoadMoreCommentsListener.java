/*
 * Requests 10 more entries from the question's votes list, paging from the id of the last loaded
 * vote. The votes list must not be empty.
 */
package com.selnolio.zanzan.ui.questiondetail;

import android.view.View;

class LoadMoreCommentsListener implements View.OnClickListener {
	final AnswerItemView holder;
	
	LoadMoreCommentsListener(AnswerItemView holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
        this.holder.activity.loadMoreComments(this.holder.activity.question.id, this.holder.activity.question.votes.get(this.holder.activity.question.votes.size() - 1).id, 10);
	}

}
