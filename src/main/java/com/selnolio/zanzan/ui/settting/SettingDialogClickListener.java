/*
 * Shows the logout dialog from settings when its view is tapped.
 */
package com.selnolio.zanzan.ui.settting;

import android.view.View;

class SettingDialogClickListener implements View.OnClickListener {

	final SettingActivity activity;

	SettingDialogClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.showLogoutDialog(activity.context);
	}

}
