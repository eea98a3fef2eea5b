/*
 * Ignores a failed request for another page of votes, leaving the list and the more-votes flag as
 * they were.
 */
package com.selnolio.zanzan.ui.questiondetail;

// 更多投票加载失败
class CommentPageLoadError implements com.android.volley.Response.ErrorListener {
	final QuestionDetailActivity activity;

	CommentPageLoadError(QuestionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
	}

}
