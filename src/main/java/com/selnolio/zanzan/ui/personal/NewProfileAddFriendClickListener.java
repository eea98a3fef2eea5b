/*
 * Handles taps on the add-friend control of the new profile screen. It logs the
 * "profile_addfriends" event and then asks NewPersonalProfileActivity to send a friend request for
 * the shown user.
 */
package com.selnolio.zanzan.ui.personal;

import android.view.View;
import android.view.View.OnClickListener;

import com.stats.agent.Analytics;

class NewProfileAddFriendClickListener implements OnClickListener {
	final NewPersonalProfileActivity activity;

	NewProfileAddFriendClickListener(NewPersonalProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Analytics.trackEvent(activity.context, "profile_addfriends");
		NewPersonalProfileActivity.addFriend(activity, activity.uid);
	}
}
