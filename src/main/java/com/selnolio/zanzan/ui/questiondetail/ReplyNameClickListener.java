/*
 * Click handler for a reply's name: it opens the profile screen for the secondary answer's user,
 * read from the item captured when the row was bound.
 */
package com.selnolio.zanzan.ui.questiondetail;

import android.view.View;

import com.selnolio.zanzan.ui.personal.NewPersonalProfileActivity;

class ReplyNameClickListener implements android.view.View.OnClickListener {
	final QuestionDetailItemView itemView;
	final QuestionDetailItem item;

	ReplyNameClickListener(QuestionDetailItemView view, QuestionDetailItem item) {
		this.itemView = view;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		NewPersonalProfileActivity.open(itemView.owner.context,
				item.secondary.userId, 0);
	}

}
