/*
 * Volley error callback for an edit-profile avatar request; its handler body is empty, so a
 * failure changes nothing on screen.
 */
package com.selnolio.zanzan.ui.settting;

class ProfileAvatarErrorListener implements com.android.volley.Response.ErrorListener {

    final EditProfileActivity activity;

    ProfileAvatarErrorListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError networkError) {

    }
}
