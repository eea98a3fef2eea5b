/*
 * Volley error listener that ignores every failure, so a request using it shows nothing to the
 * user when it fails.
 */
package com.selnolio.zanzan.ui.labelcontent;

class NoOpErrorCallback implements com.android.volley.Response.ErrorListener {

    final LabelContentActivity activity;

    NoOpErrorCallback(LabelContentActivity labelContentActivity) {
        activity = labelContentActivity;
    }

    public void onErrorResponse(com.android.volley.VolleyError error) {
        // NO OP
    }
}
