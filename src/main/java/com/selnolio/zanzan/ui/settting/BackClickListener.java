/*
 * Makes a back control on the settings screen behave like the system back key by calling
 * onBackPressed.
 */
package com.selnolio.zanzan.ui.settting;

import android.view.View;

class BackClickListener implements View.OnClickListener {

	final SettingActivity activity;

	BackClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}
}
