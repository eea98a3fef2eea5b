/*
 * Handles the update-check reply: it dismisses the loading dialog, parses version info, and then
 * shows a forced-update dialog, an optional-update dialog, or an already-latest toast.
 */
package com.selnolio.zanzan.ui.settting;

import com.selnolio.zanzan.data.ImageItem;
import com.selnolio.zanzan.data.JsonParser;
import com.selnolio.zanzan.ui.ConfirmDialog;
import com.selnolio.zanzan.ui.LoadingDialog;
import com.selnolio.zanzan.ui.TwoButtonDialog;
import com.selnolio.zanzan.util.CommonUtils;

class UpdateResponseListener implements com.android.volley.Response.Listener<String> {

	final SettingActivity activity;
	final LoadingDialog dialog;

	UpdateResponseListener(SettingActivity activity, LoadingDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onResponse(String response) {
		// Dismissed first so the spinner closes whichever branch follows.
		this.dialog.dismiss();

		ImageItem versionInfo = JsonParser.parseUpdateInfo(response);
		if (versionInfo != null) {
			// A null parse result and an empty versionName both count as no update and give the
			// same toast.
			if (versionInfo.versionName != null && versionInfo.versionName.length() > 0) {
				String downloadUrl = versionInfo.downloadUrl;

				// A forced update gets a ConfirmDialog whose alternative exits the app, while an
				// optional one gets a TwoButtonDialog whose cancel does nothing.
				if (versionInfo.forceUpdate) {
					new ConfirmDialog(this.activity.context, versionInfo.description,
							new UpdateDownloadClickListener(this, versionInfo, downloadUrl),
							new UpdateExitClickListener(this)).show();
				} else {
					new TwoButtonDialog(this.activity.context, versionInfo.description,
							new UpdateForceDownloadClickListener(this, versionInfo, downloadUrl),
							new UpdateCancelClickListener(this)).show();
				}
			} else {
				CommonUtils.showToastText(this.activity.context, "您当前的版本已是最新版！", 0);
			}
		} else {
			CommonUtils.showToastText(this.activity.context, "您当前的版本已是最新版！", 0);
		}
	}
}
