/*
 * Handles the reply to the question-list request: parsed questions are added to the activity's
 * list, the first becomes current and is bound with the second as the next one, then the wait
 * dialog closes and either the content or the empty view is shown.
 */
package com.selnolio.zanzan.ui.labelcontent;

import android.view.View;

import com.selnolio.zanzan.data.FeedItem;
import com.selnolio.zanzan.data.JsonParser;
import com.stats.agent.Analytics;

import java.util.List;

class QuestionsLoadCallback implements com.android.volley.Response.Listener<String> {

    final LabelContentActivity activity;

    QuestionsLoadCallback(LabelContentActivity labelContentActivity) {
        activity = labelContentActivity;
    }

    public void onResponse(final String response) {
        final List<FeedItem> result = JsonParser.parseProducts(response);
        // A null parse result skips binding but still falls through to close the dialog and choose
        // a view.
        if (result != null) {
            // Appends rather than replaces, so on a repeat load index 0 is still the earlier first
            // question.
            activity.questions.addAll(result);
            if (activity.questions.size() > 0) {
                activity.currentQuestion = activity.questions.get(0);
                if (activity.questions.size() > 1) {
                    final FeedItem next = activity.questions.get(1);
                    LabelContentActivity.bindQuestions(activity, activity.currentQuestion, next, true, false);
                } else {
                    LabelContentActivity.bindQuestions(activity, activity.currentQuestion, null, true, false);
                }
            }
        }
        activity.showWaitDialog(false);
        if (activity.questions != null && activity.questions.size() > 0) {
            activity.contentContainer.setVisibility(View.VISIBLE);
            activity.emptyView.setVisibility(View.GONE);
        } else {
            activity.contentContainer.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.VISIBLE);
            Analytics.trackEvent(activity.context, "zanzan_votes_discover_noquestion");
        }
    }
}
