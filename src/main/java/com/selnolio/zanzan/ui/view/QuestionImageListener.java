package com.selnolio.zanzan.ui.view;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.TimeoutError;

/**
 * Passes event keys to f.a. Only z errors are passed on; other errors are dropped.
 */
class QuestionImageListener implements ImageLoadListener {

	final QuestionContentView view;
	final Context context;

	QuestionImageListener(QuestionContentView view, Context context) {
		this.view = view;
		this.context = context;
	}

	@Override
	public void onLoadStart() {
		com.d.a.f.a(context, "zanzan_picloading");
	}

	@Override
	public void onLoadError(VolleyError error) {
		if (error instanceof TimeoutError) {
			com.d.a.f.a(context, "zanzan_image_load_failure");
		}
	}
}
