/*
 * Success callback for a vote request. It closes the loading dialog and records analytics events
 * for the vote and, when text was sent, for the comment.
 */
package com.selnolio.zanzan.ui.questiondetail;

import com.android.volley.Response;
import com.selnolio.zanzan.ui.LoadingDialog;
import com.stats.agent.Analytics;

class VoteDoneListener implements Response.Listener<String> {
    final ExploreQuestionDetailActivity activity;
    final int vote;
    final String content;
    final LoadingDialog dialog;

    VoteDoneListener(final ExploreQuestionDetailActivity activity, final LoadingDialog dialog, String content, int vote) {
        this.activity = activity;
        this.dialog = dialog;
        this.content = content;
        this.vote = vote;
    }

    @Override
    public void onResponse(String result) {
        dialog.dismiss();
        // Analytics gets the comment key only when non-blank text went with the vote.
        if (content != null && content.trim().length() > 0) {
            Analytics.trackEvent(activity.context, "zanzan_comment");
        }
        // Every successful vote logs the general votes event once, before its direction-specific
        // event.
        Analytics.trackEvent(activity.context, "zanzan_votes");
        // Only 1, -1 and 0 map to the up, down and neutral events; any other value logs only the
        // general votes event.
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
