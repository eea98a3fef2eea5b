/*
 * Ends FeedListFragment's loading state after a failed talk request, showing the list and closing
 * the pull-to-refresh indicator without changing the talk items.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;

class TalkErrorListener implements com.android.volley.Response.ErrorListener {
    final FeedListFragment owner;

    TalkErrorListener(FeedListFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        owner.setLoading(false);
        owner.refreshList.setVisibility(View.VISIBLE);
        owner.refreshList.onRefreshComplete();
    }
}
