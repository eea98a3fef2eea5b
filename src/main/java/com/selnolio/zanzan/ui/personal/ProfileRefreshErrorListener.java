/*
 * On a request error, ends the pull-to-refresh, closes the wait dialog and reveals the grid. The
 * empty hint shows only when the feed adapter holds no items, so items loaded earlier stay
 * visible.
 */
package com.selnolio.zanzan.ui.personal;

import android.view.View;

class ProfileRefreshErrorListener implements com.android.volley.Response.ErrorListener {
    final NewPersonalProfileActivity activity;

    ProfileRefreshErrorListener(NewPersonalProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.refreshGrid.onRefreshComplete();
        activity.showWaitDialog(false);
        activity.refreshGrid.setVisibility(View.VISIBLE);

        if (activity.feedAdapter.getCount() == 0) {
            activity.emptyHint.setVisibility(View.VISIBLE);
        } else {
            activity.emptyHint.setVisibility(View.GONE);
        }
    }
}
