package com.selnolio.zanzan.ui.questiondetail;

import android.view.View;

// 加载失败
class ZanzanQuestionDetailLoadError implements com.a.a.u{
	final ZanzanQuestionDetailActivity activity;

	ZanzanQuestionDetailLoadError(
			ZanzanQuestionDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public void a(com.a.a.aa error) {
		// On failure, closes the wait dialog and shows the list again. The data already loaded
		// stays as it was.
		activity.showWaitDialog(false);
		activity.listView.setVisibility(View.VISIBLE);
	}

}
