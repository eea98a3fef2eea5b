/*
 * Volley error listener with an empty body, so a failed request changes nothing on the login
 * screen.
 */
package com.selnolio.zanzan.ui.login;

class DismissErrorListener implements com.android.volley.Response.ErrorListener {
    final LoginActivity activity;

    DismissErrorListener(final LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
