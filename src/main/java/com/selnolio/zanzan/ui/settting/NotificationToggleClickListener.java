/*
 * Flips the push notification switch, shows a toast for the new state, and registers or
 * unregisters MiPush only when the new choice differs from the stored push setting.
 */
package com.selnolio.zanzan.ui.settting;

import android.view.View;

import com.selnolio.zanzan.ZZApplication;
import com.selnolio.zanzan.UserPrefs;
import com.selnolio.zanzan.util.CommonUtils;

class NotificationToggleClickListener implements View.OnClickListener {

	final SettingActivity activity;

	NotificationToggleClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The switch is toggled in code here, so every later read in this method sees the new
		// state.
		activity.pushSwitch.setChecked(!activity.pushSwitch.getChecked());

		String toastText = activity.pushSwitch.getChecked()
				? "\u5df2\u5f00\u542f\u6d88\u606f\u63d0\u9192" : "\u5df2\u5173\u95ed\u6d88\u606f\u63d0\u9192";
		CommonUtils.showStyledToast(activity.context, toastText, 0);

		final int serverPush = UserPrefs.getInstance(ZZApplication.getInstance()).getServerPush();
		int userPush = activity.pushSwitch.getChecked() ? 1 : 0;
		// Example: a stored value of 1 with the switch now off gives userPush 0, so 0 is stored
		// and push is unregistered; equal values make no call.
		if (userPush != serverPush) {
			UserPrefs.getInstance(ZZApplication.getInstance()).setServerPush(userPush);

			if (userPush == 1) {
				com.xiaomi.mipush.sdk.MiPushClient.registerPush(ZZApplication.getInstance(), "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
			} else {
				com.xiaomi.mipush.sdk.MiPushClient.unregisterPush(ZZApplication.getInstance());
			}
		}
	}
}
