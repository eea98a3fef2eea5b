/*
 * Ignores a failed request for more comments; the comments, the more-comments flag and the list
 * stay as they were.
 */
package com.selnolio.zanzan.ui.questiondetail;

// 更多评论加载失败
class ReplyPageLoadError implements com.android.volley.Response.ErrorListener {
	final QuestionDetailActivity activity;

	ReplyPageLoadError(QuestionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
	}

}
