package com.selnolio.zanzan.ui.main;

/**
 * Does nothing on failure, so friendRequestCount and the badge keep their previous values.
 */
class ListCountErrorListener implements com.android.volley.Response.ErrorListener {
   final MainActivity activity;
   ListCountErrorListener(MainActivity mainActivity) { activity = mainActivity; }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError requestError) {

    }
}
