/*
 * Ignores tag-load failures, so the tag layout keeps the state the last successful response left.
 */
package com.selnolio.zanzan.ui.main;

class TagsErrorCallback implements com.android.volley.Response.ErrorListener {
    final MainFeedFragment fragment;

    TagsErrorCallback(MainFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError err) {
    }
}
