/*
 * Handles the server reply for one question: the JSON is parsed into an Answer2, and the question
 * is either dropped from the list or has its up, down and neutral counts updated in place before
 * the view is redrawn.
 */
package com.selnolio.zanzan.ui.labelcontent;

import com.selnolio.zanzan.data.Answer2;
import com.selnolio.zanzan.data.FeedItem;
import com.selnolio.zanzan.data.JsonParser;

class QuestionRefreshCallback implements com.android.volley.Response.Listener<String> {

    final LabelContentActivity activity;
    final FeedItem question;

    QuestionRefreshCallback(LabelContentActivity labelContentActivity, FeedItem feedItem) {
        activity = labelContentActivity;
        question = feedItem;
    }

    public void onResponse(final String response) {
        final Answer2 result = JsonParser.parseProductDetail(response);
        // Any deleted value above 0 counts as deleted; 0 or less keeps the question.
        if (result.deleted > 0) {
            activity.questions.remove(question);
            activity.refreshQuestionList();
        } else {
            question.upVotes = result.upVotes;
            question.downVotes = result.downVotes;
            question.neutralVotes = result.neutralVotes;
            activity.refreshQuestion();
        }
    }
}
