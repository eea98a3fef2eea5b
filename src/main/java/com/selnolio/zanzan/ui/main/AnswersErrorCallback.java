/*
 * Failure handler for answer loads: keeps whatever answerAdapter already holds, ends the refresh
 * spinner, hides the profile header and shows the grid, and shows answerEmptyView only when no
 * answers are held.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;

class AnswersErrorCallback implements com.android.volley.Response.ErrorListener {
    final MainFeedFragment fragment;

    AnswersErrorCallback(MainFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError err) {
        fragment.gridView.onRefreshComplete();
        fragment.setHeaderVisible(false);
        fragment.gridView.setVisibility(View.VISIBLE);
        if (fragment.answerAdapter.getCount() == 0) {
            fragment.answerEmptyView.setVisibility(View.VISIBLE);
        } else {
            fragment.answerEmptyView.setVisibility(View.GONE);
        }
    }
}
