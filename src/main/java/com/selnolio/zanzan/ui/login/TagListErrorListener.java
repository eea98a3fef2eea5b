/*
 * Error callback for each recommended-tag request; it does nothing, so that gender's list stays
 * empty and its tags never show.
 */
package com.selnolio.zanzan.ui.login;

class TagListErrorListener implements com.android.volley.Response.ErrorListener {
    final NewUserProfileActivity activity;

    TagListErrorListener(NewUserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {

    }
}
