/*
 * Volley error listener for the profile activity that ignores every error; the stored activity is
 * never read.
 */
package com.selnolio.zanzan.ui.personal;

class ProfileNoopErrorListener implements com.android.volley.Response.ErrorListener {
    final NewPersonalProfileActivity activity;

    ProfileNoopErrorListener(NewPersonalProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
