/*
 * Holds EditProfileActivity and, on click, starts LocationActivity with it, so the picked location
 * returns to that activity.
 */
package com.selnolio.zanzan.ui.settting;

import android.view.View;

/**
 * Location row of the profile screen: opens the location list. EditProfileActivity keeps the
 * picked path as the location it saves on back.
 */
class LocationClickListener implements View.OnClickListener {

	final EditProfileActivity activity;

	LocationClickListener(EditProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		LocationActivity.start(this.activity);
	}
}
