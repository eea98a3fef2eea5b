/*
 * On a failed detail load, closes the wait dialog and reveals the list so the screen is not left
 * blocked.
 */
package com.selnolio.zanzan.ui.questiondetail;

import android.view.View;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class ExploreLoadErrorListener implements Response.ErrorListener {
    final ExploreQuestionDetailActivity activity;

    ExploreLoadErrorListener(final ExploreQuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showWaitDialog(false);
        activity.listView.setVisibility(View.VISIBLE);
    }
}
