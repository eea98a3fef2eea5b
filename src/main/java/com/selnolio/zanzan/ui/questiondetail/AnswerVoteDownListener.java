/*
 * Handles the "disagree" button: it submits a vote of -1 along with the trimmed reply text, then
 * updates the counts and vote state locally and redraws the question without waiting for the
 * server.
 */
package com.selnolio.zanzan.ui.questiondetail;

import android.view.View;

import com.selnolio.zanzan.data.Answer2;
import com.selnolio.zanzan.util.CommonUtils;

class AnswerVoteDownListener implements View.OnClickListener {
    final ZanzanQuestionDetailActivity activity;
    final Answer2 answer;

    AnswerVoteDownListener(ZanzanQuestionDetailActivity activity, Answer2 answer) {
        this.activity = activity;
        this.answer = answer;
    }

    @Override
    public void onClick(View v) {
        activity.submitAnswer(answer, -1, activity.replyInput.getText().toString().trim(), false);
        // The local disagree count and the vote flags change at once, so the redraw below already
        // reflects this vote.
        answer.disagreeCount += 1;
        activity.questionMeta.voted = true;
        activity.questionMeta.myVote = -1;
        CommonUtils.hideKeyboard(activity.context, activity.replyInput);
        activity.showQuestion(answer);
    }
}
