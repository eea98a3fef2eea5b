/*
 * Volley error listener that takes no action, so a failed request leaves the activity state
 * untouched.
 */
package com.selnolio.zanzan.ui.login;

class IgnoreErrorListener implements com.android.volley.Response.ErrorListener {
    final LoginActivity activity;

    IgnoreErrorListener(final LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {

    }
}
