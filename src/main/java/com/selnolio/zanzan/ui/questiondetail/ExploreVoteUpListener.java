/*
 * Handles the "for" vote on the explore screen. It submits +1 with the trimmed input text, then
 * raises the local count, records the user's vote, hides the keyboard and redraws the question
 * immediately.
 */
package com.selnolio.zanzan.ui.questiondetail;

import android.view.View;

import com.selnolio.zanzan.data.Answer2;
import com.selnolio.zanzan.util.CommonUtils;

class ExploreVoteUpListener implements View.OnClickListener {
    final ExploreQuestionDetailActivity activity;
    final Answer2 answer;

    ExploreVoteUpListener(ExploreQuestionDetailActivity activity, Answer2 answer) {
        this.activity = activity;
        this.answer = answer;
    }

    @Override
    public void onClick(View v) {
        activity.submitVote(answer, 1, activity.inputEdit.getText().toString().trim(), false);
        answer.forCount++;
        activity.question.voted = true;
        activity.question.myVote = 1;
        CommonUtils.hideKeyboard(activity.context, activity.inputEdit);
        activity.showQuestionData(answer);
    }
}
