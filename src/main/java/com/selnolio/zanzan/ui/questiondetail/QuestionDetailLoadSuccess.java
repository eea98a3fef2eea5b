/*
 * Handles the first load of a question: it hides the wait dialog, shows the list, parses the
 * response into the activity's question, sets both paging flags and hands the question to
 * showQuestion.
 */
package com.selnolio.zanzan.ui.questiondetail;

import android.view.View;

import com.selnolio.zanzan.data.Answer2;
import com.selnolio.zanzan.data.JsonParser;

// 答案加载成功
class QuestionDetailLoadSuccess implements com.android.volley.Response.Listener<String>{
	final QuestionDetailActivity activity;

	QuestionDetailLoadSuccess(
						QuestionDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public void onResponse(String json) {
		activity.showWaitDialog(false);
		activity.listView.setVisibility(View.VISIBLE);
		Answer2 md = JsonParser.parseProductDetail(json);
		activity.question = md;
		activity.hasMoreComments = false;
		activity.hasMoreVotes = false;
		// 10 or more comments or votes in this response sets the matching flag; the parse result
		// must not be null here.
		if(md.comments != null && md.comments.size() >= 10){
			activity.hasMoreComments = true;
		}
		if(md.votes != null && md.votes.size() >= 10){
			activity.hasMoreVotes = true;
		}
		
		activity.showQuestion(md);
	}
}
