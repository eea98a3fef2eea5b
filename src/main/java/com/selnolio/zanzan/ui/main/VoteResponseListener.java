/*
 * Handles a successful vote submission by closing the loading dialog and logging Analytics events
 * for the vote.
 */
package com.selnolio.zanzan.ui.main;

import com.android.volley.Response;
import com.selnolio.zanzan.ui.LoadingDialog;
import com.stats.agent.Analytics;

class VoteResponseListener implements Response.Listener<String> {
    final VoteItemView itemView;
    final LoadingDialog dialog;
    final String comment;
    final int vote;

    VoteResponseListener(VoteItemView itemView, LoadingDialog dialog, String comment, int vote) {
        this.itemView = itemView;
        this.dialog = dialog;
        this.comment = comment;
        this.vote = vote;
    }

    @Override
    public void onResponse(String response) {
        dialog.dismiss();
        // submit ok, do some tracking
        if (comment != null && comment.trim().length() > 0) {
            Analytics.trackEvent(itemView.context, "zanzan_comment");
        }

        // Every success logs the general vote event, then one more event for a vote of 1, -1 or 0;
        // any other value logs only the general event.
        Analytics.trackEvent(itemView.context, "zanzan_votes");
        if (vote == 1) {
            Analytics.trackEvent(itemView.context, "zanzan_up");
        }
        if (vote == -1) {
            Analytics.trackEvent(itemView.context, "zanzan_down");
        }
        if (vote == 0) {
            Analytics.trackEvent(itemView.context, "zanzan_neutral");
        }
    }
}
