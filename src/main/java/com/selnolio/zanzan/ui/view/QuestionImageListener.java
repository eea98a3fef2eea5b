package com.selnolio.zanzan.ui.view;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.TimeoutError;
import com.stats.agent.Analytics;

/**
 * Passes event keys to Analytics.trackEvent. Only TimeoutError errors are passed on; other errors are
 * dropped.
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
		Analytics.trackEvent(context, "zanzan_picloading");
	}

	@Override
	public void onLoadError(VolleyError error) {
		if (error instanceof TimeoutError) {
			Analytics.trackEvent(context, "zanzan_image_load_failure");
		}
	}
}
