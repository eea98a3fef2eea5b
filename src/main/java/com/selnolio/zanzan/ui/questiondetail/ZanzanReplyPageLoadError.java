package com.selnolio.zanzan.ui.questiondetail;

// 更多评论加载失败
class ZanzanReplyPageLoadError implements com.a.a.u{
	final ZanzanQuestionDetailActivity activity;

	ZanzanReplyPageLoadError(
			ZanzanQuestionDetailActivity activity){
		this.activity = activity;
	}

	/**
	 * On failure, the comments and hasMoreComments stay unchanged.
	 */
	@Override
	public void a(com.a.a.aa error) {
	}

}
