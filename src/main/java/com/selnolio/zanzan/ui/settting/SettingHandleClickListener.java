/*
 * Starts an update check from settings through checkUpdate when tapped.
 */
package com.selnolio.zanzan.ui.settting;

import android.view.View;

class SettingHandleClickListener implements View.OnClickListener {

	final SettingActivity activity;

	SettingHandleClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.checkUpdate();
	}
}
