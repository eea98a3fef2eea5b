/*
 * Opens the friends list with false as its flag, where OpenFollowingClickListener passes true. It
 * then dismisses the main activity's popup if one is showing and drops the reference.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;

import com.selnolio.zanzan.ui.friends.FriendsListActivity;

class OpenFollowersClickListener implements View.OnClickListener{
	OpenFollowersClickListener(MainActivity activity){
		this.activity=activity;
	}
	final MainActivity activity;
	@Override
	public void onClick(View view) {
		FriendsListActivity.start(activity.context, false);
		if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
			activity.popupWindow.dismiss();
			activity.popupWindow = null;
		}
	}

}
