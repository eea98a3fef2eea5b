/*
 * Error listener for a feedback submission. It does nothing, so after a failed send the screen
 * stays open with its text.
 */
package com.selnolio.zanzan.ui.settting;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class SubmitErrorCallback implements Response.ErrorListener {
    final FeedbackActivity activity;

    SubmitErrorCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
