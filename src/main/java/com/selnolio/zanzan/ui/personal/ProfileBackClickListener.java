/*
 * Handles taps on the profile's back control by running the activity's normal back-press handling.
 */
package com.selnolio.zanzan.ui.personal;

import android.view.View;
import android.view.View.OnClickListener;

class ProfileBackClickListener implements OnClickListener {
	final PersonalProfileActivity activity;

	ProfileBackClickListener(PersonalProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
