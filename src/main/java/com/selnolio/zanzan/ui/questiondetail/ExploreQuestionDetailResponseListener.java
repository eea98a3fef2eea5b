/*
 * Handles the initial detail reply for the explore screen. It hides the wait dialog and shows the
 * list, stores the parsed question, sets both "more" flags, and hands the question to the activity
 * to render.
 */
package com.selnolio.zanzan.ui.questiondetail;

import android.view.View;

import com.android.volley.Response;
import com.selnolio.zanzan.data.Answer2;
import com.selnolio.zanzan.data.JsonParser;

class ExploreQuestionDetailResponseListener implements Response.Listener<String> {
    final ExploreQuestionDetailActivity activity;

    ExploreQuestionDetailResponseListener(final ExploreQuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String result) {
        activity.showWaitDialog(false);
        activity.listView.setVisibility(View.VISIBLE);
        // The code reads detail.comments right after parsing, so the parser must return a non-null
        // object for this response.
        Answer2 detail = JsonParser.parseProductDetail(result);
        activity.questionDetail = detail;
        activity.hasMoreComments = false;
        activity.hasMoreVotes = false;
        // Each list gets its own flag. A first page of 10 or more comments or votes means the
        // server may hold more.
        if (detail.comments != null && detail.comments.size() >= 10) {
            activity.hasMoreComments = true;
        }
        if (detail.votes != null && detail.votes.size() >= 10) {
            activity.hasMoreVotes = true;
        }
        activity.showQuestionData(detail);
    }
}
