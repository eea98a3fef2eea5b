/*
 * Volley success listener whose onResponse ignores the returned string, so a successful request
 * changes nothing on screen.
 */
package com.selnolio.zanzan.ui.talk;

class EmptyStringCallback implements com.android.volley.Response.Listener<String> {

	final TalkMessageListActivity activity;

	EmptyStringCallback(TalkMessageListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResponse(String s) {
	}
}
