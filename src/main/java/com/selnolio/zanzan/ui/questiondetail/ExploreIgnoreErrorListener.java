/*
 * Error callback that does nothing, so a failed request leaves the screen unchanged and shows no
 * message.
 */
package com.selnolio.zanzan.ui.questiondetail;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class ExploreIgnoreErrorListener implements Response.ErrorListener {
    final ExploreQuestionDetailActivity activity;

    ExploreIgnoreErrorListener(final ExploreQuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
