package com.selnolio.zanzan.ui.questiondetail;

/**
 * Error callback that discards the error. Nothing is shown to the user.
 */
class ZanzanNoopErrorListener implements com.a.a.u {
	final ZanzanQuestionDetailActivity activity;

	ZanzanNoopErrorListener(ZanzanQuestionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(com.a.a.aa error) {
	}

}
