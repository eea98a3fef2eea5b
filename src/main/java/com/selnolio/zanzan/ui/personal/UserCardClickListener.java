/*
 * Handles taps on one user card by opening ExploreQuestionDetailActivity for the FeedItem bound to
 * that card, using the item's id together with the item itself.
 */
package com.selnolio.zanzan.ui.personal;

import android.view.View;
import android.view.View.OnClickListener;

import com.selnolio.zanzan.data.FeedItem;
import com.selnolio.zanzan.ui.questiondetail.ExploreQuestionDetailActivity;

class UserCardClickListener implements OnClickListener {
	final UserCardView parent;
	final FeedItem user;

	UserCardClickListener(UserCardView parent, FeedItem user) {
		this.parent = parent;
		this.user = user;
	}

	@Override
	public void onClick(View v) {
		ExploreQuestionDetailActivity.start(parent.profileActivity.context, user.id, user);
	}
}
