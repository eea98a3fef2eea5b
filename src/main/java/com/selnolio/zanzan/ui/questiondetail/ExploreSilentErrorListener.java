package com.selnolio.zanzan.ui.questiondetail;

import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * Does nothing: no message and no change of state.
 */
class ExploreSilentErrorListener implements Response.ErrorListener {
    final ExploreQuestionDetailActivity activity;

    ExploreSilentErrorListener(final ExploreQuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
