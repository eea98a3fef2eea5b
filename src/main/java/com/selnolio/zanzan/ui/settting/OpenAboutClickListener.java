/*
 * Opens the About screen from settings when its view is tapped.
 */
package com.selnolio.zanzan.ui.settting;

import android.view.View;

/**
 * 关于界面
 */
class OpenAboutClickListener implements View.OnClickListener {

	final SettingActivity activity;

	OpenAboutClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		AboutActivity.launch(activity.context);
	}

}
