/*
 * Volley error callback for a settings request: it hides the loading dialog shown for that
 * request, then shows a network error toast.
 */
package com.selnolio.zanzan.ui.settting;

import com.selnolio.zanzan.ui.LoadingDialog;
import com.selnolio.zanzan.util.CommonUtils;

class NetworkErrorListener implements com.android.volley.Response.ErrorListener {

	final SettingActivity activity;
	final LoadingDialog dialog;

	NetworkErrorListener(SettingActivity activity, LoadingDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		// Dismissing first keeps the spinner from staying up after the failure.
		this.dialog.dismiss();
		CommonUtils.showToastText(this.activity.context, "网络错误", 0);
	}
}
