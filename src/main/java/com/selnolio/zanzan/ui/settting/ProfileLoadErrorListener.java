/*
 * Volley error callback for an edit-profile load request; its handler body is empty, so a failure
 * changes nothing.
 */
package com.selnolio.zanzan.ui.settting;

class ProfileLoadErrorListener implements com.android.volley.Response.ErrorListener {

    final EditProfileActivity activity;

    ProfileLoadErrorListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError networkError) {

    }
}
