/*
 * Error callback for loadCurrentUser's profile fetch; it does nothing, so after a failure the user
 * stays on setup and MainActivity does not open.
 */
package com.selnolio.zanzan.ui.login;

class SaveProfileErrorListener implements com.android.volley.Response.ErrorListener {
    final NewUserProfileActivity activity;

    SaveProfileErrorListener(NewUserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
