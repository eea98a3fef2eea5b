package com.selnolio.zanzan.ui.settting;

import android.view.View;

class CheckUpdateClickListener implements View.OnClickListener {

	final SettingActivity activity;

	CheckUpdateClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Any click on this view starts the activity's update check.
		activity.checkUpdate();
	}
}
