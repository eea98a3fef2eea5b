package com.selnolio.zanzan.ui.talk;

/**
 * Receives the value and does nothing with it.
 */
class NoOpRequestCallback
    implements com.android.volley.Response.ErrorListener {

    final TalkMessageListActivity activity;

    NoOpRequestCallback(TalkMessageListActivity talkmessagelistactivity) {
        super();
        activity = talkmessagelistactivity;
    }

    @Override
	public void onErrorResponse(com.android.volley.VolleyError requesterror) {
    }
}
