/*
 * Handles taps on the new profile screen's more control by asking the activity to show its more
 * menu for its context.
 */
package com.selnolio.zanzan.ui.personal;

import android.view.View;
import android.view.View.OnClickListener;

class NewProfileMoreClickListener implements OnClickListener {
	final NewPersonalProfileActivity activity;

	NewProfileMoreClickListener(NewPersonalProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showMoreMenu(activity.context);
	}
}
