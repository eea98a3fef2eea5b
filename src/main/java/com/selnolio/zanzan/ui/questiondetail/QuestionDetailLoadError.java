/*
 * On a failed question load it hides the wait dialog and shows the list again, leaving question
 * data and paging flags untouched.
 */
package com.selnolio.zanzan.ui.questiondetail;

import android.view.View;

// 加载失败
class QuestionDetailLoadError implements com.android.volley.Response.ErrorListener {
	final QuestionDetailActivity activity;

	QuestionDetailLoadError(QuestionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		activity.showWaitDialog(false);
		activity.listView.setVisibility(View.VISIBLE);
	}

}
