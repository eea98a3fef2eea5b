/*
 * On a failed question load in ZanzanQuestionDetailActivity it hides the wait dialog and shows the
 * list, leaving data and flags untouched.
 */
package com.selnolio.zanzan.ui.questiondetail;

import android.view.View;

// 加载失败
class ZanzanQuestionDetailLoadError implements com.android.volley.Response.ErrorListener{
	final ZanzanQuestionDetailActivity activity;

	ZanzanQuestionDetailLoadError(
			ZanzanQuestionDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		activity.showWaitDialog(false);
		activity.listView.setVisibility(View.VISIBLE);
	}

}
