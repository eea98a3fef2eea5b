/*
 * Appends a further page of comments to the activity's question, recomputes the more-comments flag
 * and rebuilds the adapter rows from all comments and votes.
 */
package com.selnolio.zanzan.ui.questiondetail;

import com.selnolio.zanzan.data.Answer;
import com.selnolio.zanzan.data.JsonParser;

import java.util.List;

// 更多评论加载成功
class ReplyPageLoadSuccess implements com.android.volley.Response.Listener<String> {
	final QuestionDetailActivity activity;

	ReplyPageLoadSuccess(QuestionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String json) {
		List<Answer> comments = JsonParser.parseOptionComments(json);
		if (comments != null) {
			activity.question.comments.addAll(comments);
		}
		activity.hasMoreComments = false;
		// Fewer than 10 results, or a null parse, leaves the flag false, e.g. 4 comments end the
		// paging.
		if (comments != null && comments.size() >= 10) {
			activity.hasMoreComments = true;
		}

		activity.adapter.setItems(activity.buildItems(activity.question.comments,
				activity.question.votes));
		activity.adapter.notifyDataSetChanged();
	}

}
