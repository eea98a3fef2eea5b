/*
 * Logs the user out by clearing cached data, sending a push registration call with an empty first
 * argument and no callbacks, closing settings, and then opening the login landing screen.
 */
package com.selnolio.zanzan.ui.settting;

import android.view.View;

import com.selnolio.zanzan.ZZApplication;
import com.selnolio.zanzan.api.RequestApi;
import com.selnolio.zanzan.ui.login.LoginLandingActivity;

class LogoutClickListener implements View.OnClickListener {

	final SettingActivity activity;


	LogoutClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		ZZApplication.clearCaches();

		RequestApi.registerPush("", null, null);

		activity.finish();
		LoginLandingActivity.launch(activity.context);
	}
}
