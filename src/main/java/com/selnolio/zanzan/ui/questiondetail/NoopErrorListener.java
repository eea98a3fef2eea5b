/*
 * Volley error callback with an empty body, for requests whose failure changes nothing on screen.
 */
package com.selnolio.zanzan.ui.questiondetail;

class NoopErrorListener implements com.android.volley.Response.ErrorListener {
	final QuestionDetailActivity activity;

	NoopErrorListener(QuestionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
	}

}
