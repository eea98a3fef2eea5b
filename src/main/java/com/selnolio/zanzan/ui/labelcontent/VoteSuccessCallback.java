/*
 * Success side of a vote request. For a commented vote it closes the loading dialog, applies the
 * vote to the question and logs a comment event; every successful vote then logs a general vote
 * event plus one event for its value.
 */
package com.selnolio.zanzan.ui.labelcontent;

import com.selnolio.zanzan.data.FeedItem;
import com.selnolio.zanzan.ui.LoadingDialog;
import com.stats.agent.Analytics;

class VoteSuccessCallback implements com.android.volley.Response.Listener<String> {

    final LabelContentActivity activity;
    final String comment;
    final LoadingDialog dialog;
    final FeedItem question;
    final int vote;

    VoteSuccessCallback(LabelContentActivity labelContentActivity, String voteComment, LoadingDialog loadingDialog, FeedItem feedItem, int value) {
        activity = labelContentActivity;
        comment = voteComment;
        dialog = loadingDialog;
        question = feedItem;
        vote = value;
    }

    public void onResponse(final String response) {
        // A null or empty comment skips both the dialog and applyVote, so only the analytics below
        // run.
        if (comment != null && comment.length() > 0) {
            dialog.dismiss();
            LabelContentActivity.applyVote(activity, question, vote);
            Analytics.trackEvent(activity.context, "zanzan_comment_discover");
        }
        Analytics.trackEvent(activity.context, "zanzan_votes_discover");
        // The values 1, -1 and 0 each add one event; any other value adds only the general one.
        if (vote == 1) {
            Analytics.trackEvent(activity.context, "zanzan_up_discover");
        }
        if (vote == -1) {
            Analytics.trackEvent(activity.context, "zanzan_down_discover");
        }
        if (vote == 0) {
            Analytics.trackEvent(activity.context, "zanzan_neutral_discover");
        }
    }
}
