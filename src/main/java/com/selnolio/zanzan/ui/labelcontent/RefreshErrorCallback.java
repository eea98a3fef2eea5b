/*
 * If refreshing a question fails, the view is redrawn anyway with the vote counts the question
 * already had.
 */
package com.selnolio.zanzan.ui.labelcontent;

class RefreshErrorCallback implements com.android.volley.Response.ErrorListener {

    final LabelContentActivity activity;

    RefreshErrorCallback(LabelContentActivity labelContentActivity) {
        activity = labelContentActivity;
    }

    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.refreshQuestion();
    }
}
