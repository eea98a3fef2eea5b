/*
 * Forwards taps on the profile screen's back button to the activity's onBackPressed, so the button
 * behaves like the system back key.
 */
package com.selnolio.zanzan.ui.personal;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final NewPersonalProfileActivity activity;

	BackClickListener(NewPersonalProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}
}
