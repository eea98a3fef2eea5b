/*
 * Handles taps on the profile's more control by asking the activity to show its more menu for its
 * context.
 */
package com.selnolio.zanzan.ui.personal;

import android.view.View;
import android.view.View.OnClickListener;

class ProfileMoreClickListener implements OnClickListener {
	final PersonalProfileActivity activity;

	ProfileMoreClickListener(PersonalProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showMoreMenu(activity.context);
	}
}
