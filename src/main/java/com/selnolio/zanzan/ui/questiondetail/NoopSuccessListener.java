/*
 * Volley success callback with an empty body: the response text is received and discarded.
 */
package com.selnolio.zanzan.ui.questiondetail;

class NoopSuccessListener implements com.android.volley.Response.Listener<String> {
	final QuestionDetailActivity activity;

	NoopSuccessListener(QuestionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String json) {
	}

}
