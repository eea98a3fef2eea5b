/*
 * WebChromeClient that passes each page title the WebView reports to the activity's setTitle.
 */
package com.selnolio.zanzan.ui.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class TitleChromeClient extends WebChromeClient {
	TitleChromeClient(WebActivity activity) {
		this.activity = activity;
	}

	final WebActivity activity;

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		activity.setTitle(title);
	}
}
