/*
 * On a failed question-list request, closes the wait dialog and shows the content if the activity
 * already holds questions, otherwise the empty view; unlike the success path it logs no analytics
 * event.
 */
package com.selnolio.zanzan.ui.labelcontent;

import android.view.View;

class QuestionsLoadErrorCallback implements com.android.volley.Response.ErrorListener {

    final LabelContentActivity activity;

    QuestionsLoadErrorCallback(LabelContentActivity labelContentActivity) {
        activity = labelContentActivity;
    }

    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.showWaitDialog(false);
        if (activity.questions != null && activity.questions.size() > 0) {
            activity.contentContainer.setVisibility(View.VISIBLE);
            activity.emptyView.setVisibility(View.GONE);
        } else {
            activity.contentContainer.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
