package com.selnolio.zanzan.ui.view;

import com.android.volley.VolleyError;

/**
 * onLoadStart runs after a bitmap is set. onLoadError runs when the request fails.
 */
public interface ImageLoadListener {
	public void onLoadStart();
	public void onLoadError(VolleyError error);
}
