package com.selnolio.zanzan.ui.main;

/**
 * Does nothing on failure, so unreadNoticeCount and the badge keep their previous values.
 */
class ScoreErrorListener implements com.android.volley.Response.ErrorListener {
   final MainActivity activity;
   ScoreErrorListener(MainActivity mainActivity) { activity = mainActivity; }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError requestError) {

    }
}
