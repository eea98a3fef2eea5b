/*
 * One list row; viewType starts as the activity's unknown type and chooses whether text, primary
 * or secondary is shown.
 */
package com.selnolio.zanzan.ui.questiondetail;

import com.selnolio.zanzan.data.Answer;

class QuestionDetailItem {
	public String text;

	public Answer primary;
	public Answer secondary;
	public int viewType;

	final QuestionDetailActivity activity;

	QuestionDetailItem(QuestionDetailActivity activity) {
		this.activity = activity;
		this.viewType = activity.typeUnknown;
	}

}
