/*
 * Failure handler for question loads: leaves questionAdapter's items untouched, ends the refresh
 * spinner, hides the profile header, shows the grid, and shows feedEmptyView only when no
 * questions are held.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;

class QuestionsErrorCallback implements com.android.volley.Response.ErrorListener {
    final MainFeedFragment fragment;

    QuestionsErrorCallback(MainFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError err) {
        fragment.gridView.onRefreshComplete();
        fragment.setHeaderVisible(false);
        fragment.gridView.setVisibility(View.VISIBLE);
        if (fragment.questionAdapter.getCount() == 0) {
            fragment.feedEmptyView.setVisibility(View.VISIBLE);
        } else {
            fragment.feedEmptyView.setVisibility(View.GONE);
        }
    }
}
