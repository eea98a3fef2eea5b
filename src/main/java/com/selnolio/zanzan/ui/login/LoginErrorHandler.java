/*
 * Volley error listener that only dismisses the activity's loading dialog; it shows no message and
 * doesn't read the error.
 */
package com.selnolio.zanzan.ui.login;

class LoginErrorHandler implements com.android.volley.Response.ErrorListener {
    final LoginActivity activity;

    LoginErrorHandler(final LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.loadingDialog.dismiss();
    }
}
