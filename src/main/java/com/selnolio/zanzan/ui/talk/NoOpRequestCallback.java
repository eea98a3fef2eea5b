/*
 * Volley error listener with an empty body, like NoOpCallback, so failures of its request go
 * unreported and change no state.
 */
package com.selnolio.zanzan.ui.talk;

class NoOpRequestCallback
    implements com.android.volley.Response.ErrorListener {

    final TalkMessageListActivity activity;

    NoOpRequestCallback(TalkMessageListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
