/*
 * Error callback for the tag request sent on profile submit; it takes no action, so a failure
 * leaves the screen as it is.
 */
package com.selnolio.zanzan.ui.login;

class FollowErrorListener implements com.android.volley.Response.ErrorListener {
    final NewUserProfileActivity activity;

    FollowErrorListener(NewUserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
