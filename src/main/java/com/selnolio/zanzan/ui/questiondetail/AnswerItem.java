/*
 * Plain data holder for one row of the answer list: a type code that starts as unknown, plus the
 * answer, comment or text the row displays.
 */
package com.selnolio.zanzan.ui.questiondetail;

import com.selnolio.zanzan.data.Answer;

class AnswerItem {
	public int type;
	public Answer answer;
	public Answer comment;
	public String text;
	final ZanzanQuestionDetailActivity activity;
	
	AnswerItem(ZanzanQuestionDetailActivity activity){
		this.activity = activity;
		type = ZanzanQuestionDetailActivity.typeUnknown;
	}
}
