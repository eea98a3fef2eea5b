/*
 * Volley error listener for feed list requests that discards the error, leaving the fragment's
 * views unchanged.
 */
package com.selnolio.zanzan.ui.main;

class IgnoreErrorListener implements com.android.volley.Response.ErrorListener {
    final FeedListFragment owner;

    IgnoreErrorListener(FeedListFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
