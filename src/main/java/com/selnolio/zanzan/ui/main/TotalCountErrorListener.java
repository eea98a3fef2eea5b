package com.selnolio.zanzan.ui.main;

/**
 * Does nothing on failure, so unreadTalkCount and the badge keep their previous values.
 */
class TotalCountErrorListener implements com.android.volley.Response.ErrorListener {
   final MainActivity activity;
   TotalCountErrorListener(MainActivity mainActivity) { activity = mainActivity; }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError requestError) {

    }
}
