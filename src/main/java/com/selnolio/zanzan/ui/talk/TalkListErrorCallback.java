/*
 * Volley error listener for the talk list request: it ignores the error itself and only restores
 * the screen, hiding the wait dialog, showing the list and ending the pull-to-refresh state.
 */
package com.selnolio.zanzan.ui.talk;

import android.view.View;

/**
 * On failure, does the same cleanup as TalkListLoadCallback and leaves the list unchanged.
 */
class TalkListErrorCallback implements com.android.volley.Response.ErrorListener {
    final TalkListActivity activity;

    TalkListErrorCallback(TalkListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        this.activity.showWaitDialog(false);
        this.activity.pullToRefreshListView.setVisibility(View.VISIBLE);
        this.activity.pullToRefreshListView.onRefreshComplete();
    }
}
