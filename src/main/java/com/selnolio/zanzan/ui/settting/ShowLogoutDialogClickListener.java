package com.selnolio.zanzan.ui.settting;

import android.view.View;

class ShowLogoutDialogClickListener implements View.OnClickListener {

	final SettingActivity activity;

	ShowLogoutDialogClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Shows the logout dialog instead of logging out directly.
		activity.showLogoutDialog(activity.context);
	}

}
