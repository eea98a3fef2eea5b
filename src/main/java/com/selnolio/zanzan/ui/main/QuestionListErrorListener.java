/*
 * On any failure of the question list request, hides the fragment's progress indicator and ends
 * the pull-to-refresh animation, leaving the loaded items untouched.
 */
package com.selnolio.zanzan.ui.main;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class QuestionListErrorListener implements Response.ErrorListener {
    final LikesFragment owner;

    QuestionListErrorListener(LikesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        owner.showProgress(false);
        owner.refreshLayout.onRefreshComplete();
    }
}
