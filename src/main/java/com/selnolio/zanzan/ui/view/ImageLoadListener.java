package com.selnolio.zanzan.ui.view;

import com.android.volley.VolleyError;

/**
 * onLoadStart runs after a bitmap is set. onLoadError may receive null when a default image is
 * shown.
 */
public interface ImageLoadListener {
	public void onLoadStart();
	public void onLoadError(VolleyError error);
}
