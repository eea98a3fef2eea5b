/*
 * Volley listener for the startup update check. It parses the response with
 * JsonParser.parseUpdateInfo and offers an update when the result names a non-empty version.
 * Otherwise, including when parsing gives null, it calls navigateNext on the welcome activity. A
 * forced update shows a ConfirmDialog with download and exit listeners; an optional one shows a
 * TwoButtonDialog with download and RefreshClickListener listeners.
 */
package com.selnolio.zanzan.ui.activity;

import com.android.volley.Response;
import com.selnolio.zanzan.data.ImageItem;
import com.selnolio.zanzan.data.JsonParser;
import com.selnolio.zanzan.ui.ConfirmDialog;
import com.selnolio.zanzan.ui.TwoButtonDialog;

class StartupResponseCallback implements Response.Listener<String> {
	StartupResponseCallback(WelcomeActivity activity) {
		this.activity = activity;
	}

	final WelcomeActivity activity;

	@Override
	public void onResponse(String response) {
		ImageItem info = JsonParser.parseUpdateInfo(response);
		if (null != info) {
			if (null != info.version && info.version.length() > 0) {
				// 新版本下载地址
				String url = info.url;
				// Forced update: the only listener besides downloading is ExitClickListener, which
				// ends the process.
				if (info.forceUpdate) {
					ConfirmDialog dialog = new ConfirmDialog(activity.context,
							info.message, new DownloadClickListener2(this,
									info, url), new ExitClickListener(this));
					dialog.show();
				} else {

					TwoButtonDialog dialog = new TwoButtonDialog(
							activity.context,
							info.message,
							new DownloadClickListener(this, info, url),
							new RefreshClickListener(this));
					dialog.show();
				}
			} else {
				activity.navigateNext();
			}
		} else {
			activity.navigateNext();
		}
	}
}
