/*
 * Click handler for a comment row's avatar: it opens the profile screen for the primary answer's
 * user, read from the item captured when the row was bound.
 */
package com.selnolio.zanzan.ui.questiondetail;

import android.view.View;

import com.selnolio.zanzan.ui.personal.NewPersonalProfileActivity;

class AvatarClickListener implements android.view.View.OnClickListener {
	final QuestionDetailItemView itemView;
	final QuestionDetailItem item;

	AvatarClickListener(QuestionDetailItemView view, QuestionDetailItem item) {
		this.itemView = view;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		NewPersonalProfileActivity.open(itemView.owner.context,
				item.primary.userId, 0);
	}

}
