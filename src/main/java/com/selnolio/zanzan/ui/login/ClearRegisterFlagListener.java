/*
 * Volley error callback that sets phoneMode to false on any failed request, so a later countdown
 * end in UiHandler hides the keyboard.
 */
package com.selnolio.zanzan.ui.login;

class ClearRegisterFlagListener implements com.android.volley.Response.ErrorListener {
    final LoginActivity activity;

    ClearRegisterFlagListener(final LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.phoneMode = false;
    }
}
