/*
 * Success callback for the tag request sent on profile submit; the response body is never read.
 */
package com.selnolio.zanzan.ui.login;

class FollowSuccessListener implements com.android.volley.Response.Listener<String> {
    final NewUserProfileActivity activity;

    FollowSuccessListener(NewUserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
    }
}
