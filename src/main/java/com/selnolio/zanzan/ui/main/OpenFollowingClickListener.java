/*
 * Opens the friends list with true as its flag, where OpenFollowersClickListener passes false. It
 * then dismisses the main activity's popup if one is showing and drops the reference.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;

import com.selnolio.zanzan.ui.friends.FriendsListActivity;

class OpenFollowingClickListener implements View.OnClickListener{
	OpenFollowingClickListener(MainActivity activity){
		this.activity=activity;
	}
	final MainActivity activity;
	@Override
	public void onClick(View view) {
		FriendsListActivity.start(activity.context, true);
		if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
			activity.popupWindow.dismiss();
			activity.popupWindow = null;
		}
	}
	
}
