/*
 * Appends a further page of votes to ZanzanQuestionDetailActivity's question, recomputes its
 * more-votes flag and rebuilds the adapter rows from all comments and votes.
 */
package com.selnolio.zanzan.ui.questiondetail;

import com.selnolio.zanzan.data.Answer;
import com.selnolio.zanzan.data.JsonParser;

import java.util.List;

// 更多投票加载成功
class ZanzanCommentPageLoadSuccess implements com.android.volley.Response.Listener<String>{
	final ZanzanQuestionDetailActivity activity;

	ZanzanCommentPageLoadSuccess(
						ZanzanQuestionDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public void onResponse(String json) {
		List<Answer> votes = JsonParser.parseOptionVotes(json);
		if( votes != null){
			activity.question.votes.addAll(votes);
		}
		activity.hasMoreVotes = false;
		// 10 or more votes means another page may follow; fewer, or a null parse, leave the flag
		// false.
		if(votes != null && votes.size() >= 10){
			activity.hasMoreVotes = true;
		}
		activity.adapter.setItems(activity.buildItems(activity.question.comments, activity.question.votes));
		activity.adapter.notifyDataSetChanged();
	}

}
