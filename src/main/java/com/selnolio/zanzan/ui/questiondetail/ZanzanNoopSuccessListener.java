/*
 * Volley success callback for ZanzanQuestionDetailActivity that receives and discards the
 * response.
 */
package com.selnolio.zanzan.ui.questiondetail;

class ZanzanNoopSuccessListener implements com.android.volley.Response.Listener<String> {
	final ZanzanQuestionDetailActivity activity;

	ZanzanNoopSuccessListener(ZanzanQuestionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String json) {
	}

}
