/*
 * When the startup update check fails, the splash screen still goes on to the next screen.
 */
package com.selnolio.zanzan.ui.activity;

class NavigateOnErrorListener implements com.android.volley.Response.ErrorListener {

    final WelcomeActivity activity;

    NavigateOnErrorListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError requestError) {
        activity.navigateNext();
    }
}
