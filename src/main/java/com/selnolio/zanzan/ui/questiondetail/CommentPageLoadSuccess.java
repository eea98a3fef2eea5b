/*
 * Handles a further page of votes: parsed answers are appended to the activity's question, the
 * more-votes flag is recomputed, and the adapter's rows are rebuilt from all comments and votes.
 */
package com.selnolio.zanzan.ui.questiondetail;

import com.selnolio.zanzan.data.Answer;
import com.selnolio.zanzan.data.JsonParser;

import java.util.List;

// 更多投票加载成功
class CommentPageLoadSuccess implements com.android.volley.Response.Listener<String> {
	final QuestionDetailActivity activity;

	CommentPageLoadSuccess(QuestionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String json) {
		List<Answer> votes = JsonParser.parseOptionVotes(json);
		if (votes != null) {
			activity.question.votes.addAll(votes);
		}
		activity.hasMoreVotes = false;
		// A page of 10 or more means another may follow; 7 results, or a null parse, leave the
		// flag false.
		if (votes != null && votes.size() >= 10) {
			activity.hasMoreVotes = true;
		}
		activity.adapter.setItems(activity.buildItems(activity.question.comments,
				activity.question.votes));
		activity.adapter.notifyDataSetChanged();
	}

}
