/*
 * Error callback for the upload token request; it does nothing, so any token already in UserPrefs
 * stays.
 */
package com.selnolio.zanzan.ui.login;

class TokenErrorListener implements com.android.volley.Response.ErrorListener {
    final NewUserProfileActivity activity;

    TokenErrorListener(NewUserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {

    }
}
