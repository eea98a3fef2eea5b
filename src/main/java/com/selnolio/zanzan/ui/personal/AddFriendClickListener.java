/*
 * Handles taps on the add-friend control of the profile screen. It logs the "profile_addfriends"
 * analytics event and then asks the activity to send a friend request for the user the screen
 * shows.
 */
package com.selnolio.zanzan.ui.personal;

import android.view.View;
import android.view.View.OnClickListener;

import com.stats.agent.Analytics;

class AddFriendClickListener implements OnClickListener {
	final PersonalProfileActivity activity;

	AddFriendClickListener(PersonalProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Analytics.trackEvent(activity.context, "profile_addfriends");
		PersonalProfileActivity.addFriend(activity, activity.uid);
	}
}
