/*
 * Error callback for paging requests that does nothing, so the existing rows and flags stay as
 * they are.
 */
package com.selnolio.zanzan.ui.questiondetail;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class ExploreMoreErrorListener implements Response.ErrorListener {
    final ExploreQuestionDetailActivity activity;

    ExploreMoreErrorListener(final ExploreQuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
