/*
 * Ends NearbyFragment's loading state after a failed nearby request, showing the list and closing
 * the pull-to-refresh indicator without touching the current items.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;

class NearbyErrorListener implements com.android.volley.Response.ErrorListener {
    final NearbyFragment owner;

    NearbyErrorListener(NearbyFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError requestError) {
        owner.setLoading(false);
        owner.refreshList.setVisibility(View.VISIBLE);
        owner.refreshList.onRefreshComplete();
    }
}
