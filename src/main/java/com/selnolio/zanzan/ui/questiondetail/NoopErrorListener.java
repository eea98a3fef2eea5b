package com.selnolio.zanzan.ui.questiondetail;

import com.selnolio.zanzan.ui.questiondetail.QuestionDetailActivity;

/**
 * Error callback that discards the error. Nothing is shown to the user.
 */
class NoopErrorListener implements com.a.a.u {
	final QuestionDetailActivity activity;

	NoopErrorListener(QuestionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(com.a.a.aa error) {
	}

}
