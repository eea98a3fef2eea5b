/*
 * On a successful vote it dismisses the loading dialog and records analytics events built from the
 * comment and vote captured when the request was made.
 */
package com.selnolio.zanzan.ui.questiondetail;

import com.selnolio.zanzan.ui.LoadingDialog;
import com.stats.agent.Analytics;

class VoteSuccessListener implements com.android.volley.Response.Listener<String> {
	final ZanzanQuestionDetailActivity activity;
	final LoadingDialog dialog;
	final String comment;
	final int vote;

	VoteSuccessListener(ZanzanQuestionDetailActivity activity,
			LoadingDialog dialog, String comment, int vote) {
		this.activity = activity;
		this.dialog = dialog;
		this.comment = comment;
		this.vote = vote;
	}

	@Override
	public void onResponse(String json) {
		dialog.dismiss();

		// 记录统计事件
		if (comment != null && comment.trim().length() > 0) {
			// A comment of only spaces is not counted.
			Analytics.trackEvent(activity.context, "zanzan_comment");
		}
		Analytics.trackEvent(activity.context, "zanzan_votes");
		// Each vote value tracks at most one direction event: 1 up, -1 down, 0 neutral; any other
		// value records only the general vote event.
		if (vote == 1) {
			Analytics.trackEvent(activity.context, "zanzan_up");
		}
		if (vote == -1) {
			Analytics.trackEvent(activity.context, "zanzan_down");
		}
		if (vote == 0) {
			Analytics.trackEvent(activity.context, "zanzan_neutral");
		}
	}

}
