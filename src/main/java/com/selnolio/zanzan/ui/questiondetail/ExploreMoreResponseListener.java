/*
 * Handles a page of votes for the explore detail screen. It appends the parsed votes, sets whether
 * more may follow, and rebuilds all rows from the comments and votes before redrawing the list.
 */
package com.selnolio.zanzan.ui.questiondetail;

import com.android.volley.Response;
import com.selnolio.zanzan.data.Answer;
import com.selnolio.zanzan.data.JsonParser;

import java.util.List;

class ExploreMoreResponseListener implements Response.Listener<String> {
    final ExploreQuestionDetailActivity activity;

    ExploreMoreResponseListener(final ExploreQuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String result) {
        List<Answer> answers = JsonParser.parseOptionVotes(result);
        if (answers != null) {
            activity.questionDetail.votes.addAll(answers);
        }
        activity.hasMoreVotes = false;
        // Uses the same page-size rule as comments: 10 or more entries keep the "more" row, and
        // anything fewer, or null, removes it.
        if (answers != null && answers.size() >= 10) {
            activity.hasMoreVotes = true;
        }
        activity.adapter.setItems(activity.buildItems(activity.questionDetail.comments, activity.questionDetail.votes));
        activity.adapter.notifyDataSetChanged();
    }
}
