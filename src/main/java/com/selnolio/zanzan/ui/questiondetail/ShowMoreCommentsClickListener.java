/*
 * Asks the activity for 10 more votes of the current question after the id of the last vote
 * loaded; the votes list must not be empty.
 */
package com.selnolio.zanzan.ui.questiondetail;

import android.view.View;

//  更多投票
class ShowMoreCommentsClickListener implements android.view.View.OnClickListener {
	final QuestionDetailItemView itemView;

	ShowMoreCommentsClickListener(QuestionDetailItemView view) {
		this.itemView = view;
	}

	@Override
	public void onClick(View v) {
		itemView.owner.loadMoreComments(itemView.owner.question.id, itemView.owner.question.votes.get(itemView.owner.question.votes.size()-1).id, 10);
	}

}
