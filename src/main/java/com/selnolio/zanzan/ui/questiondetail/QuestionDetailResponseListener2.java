/*
 * Handles the main detail reply. It hides the wait dialog, shows the list, stores the parsed
 * question on the activity, sets both paging flags and renders the question.
 */
package com.selnolio.zanzan.ui.questiondetail;

import android.view.View;

import com.android.volley.Response;
import com.selnolio.zanzan.data.Answer2;
import com.selnolio.zanzan.data.JsonParser;

class QuestionDetailResponseListener2 implements Response.Listener<String> {
	final ZanzanQuestionDetailActivity activity;

	QuestionDetailResponseListener2(ZanzanQuestionDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		activity.showWaitDialog(false);
		activity.listView.setVisibility(View.VISIBLE);
		Answer2 detail = JsonParser.parseProductDetail(response);
		activity.question = detail;
		activity.hasMoreComments = false;
		activity.hasMoreVotes = false;
		// A first page of at least 10 comments or votes turns that list's "more" row on; a null or
		// shorter list leaves it off.
		if (detail.comments != null
				&& detail.comments.size() >= 10) {
			activity.hasMoreComments = true;
		}
		if (detail.votes != null
				&& detail.votes.size() >= 10) {
			activity.hasMoreVotes = true;
		}
		activity.showQuestion(detail);
	}
}
