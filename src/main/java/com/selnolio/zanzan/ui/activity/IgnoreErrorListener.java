/*
 * Error listener for the splash content request that does nothing, so a failed fetch leaves the
 * current splash settings and the navigation unchanged.
 */
package com.selnolio.zanzan.ui.activity;

class IgnoreErrorListener implements com.android.volley.Response.ErrorListener {

    final WelcomeActivity activity;

    IgnoreErrorListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError requestError) {
        //do nothing, ignore the error
    }
}
