/*
 * Handles a page of comments for the explore detail screen. It appends the parsed comments to the
 * question's list, decides whether another page may exist, and rebuilds every adapter row from
 * both the comments and the votes.
 */
package com.selnolio.zanzan.ui.questiondetail;

import com.android.volley.Response;
import com.selnolio.zanzan.data.Answer;
import com.selnolio.zanzan.data.JsonParser;

import java.util.List;

class ExploreCommentsResponseListener implements Response.Listener<String> {
    final ExploreQuestionDetailActivity activity;

    ExploreCommentsResponseListener(final ExploreQuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String result) {
        List<Answer> answers = JsonParser.parseOptionComments(result);
        if (answers != null) {
            activity.questionDetail.comments.addAll(answers);
        }
        activity.hasMoreComments = false;
        // A full page of 10 or more means more may follow. For example, 10 returned keeps the
        // "more" row, while 7 or an unparsable reply drops it.
        if (answers != null && answers.size() >= 10) {
            activity.hasMoreComments = true;
        }
        // The rows are rebuilt from the full lists, not only the new page, and then the list is
        // redrawn.
        activity.adapter.setItems(activity.buildItems(activity.questionDetail.comments, activity.questionDetail.votes));
        activity.adapter.notifyDataSetChanged();
    }
}
