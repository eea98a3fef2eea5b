/*
 * Submits the typed, trimmed text as a vote of -1 on the answer, then updates the answer and
 * question locally and redraws.
 */
package com.selnolio.zanzan.ui.questiondetail;

import android.view.View;

import com.selnolio.zanzan.data.Answer2;
import com.selnolio.zanzan.util.CommonUtils;

class ReplySubmitClickListener implements View.OnClickListener
{
    private final ExploreQuestionDetailActivity activity;
    private final Answer2 answer;

    ReplySubmitClickListener(ExploreQuestionDetailActivity activity,
                                    Answer2 answer) {
        this.activity = activity;
        this.answer = answer;
    }

    @Override
    public void onClick(View paramView) {
        activity.submitVote(answer, -1, activity.inputEdit.getText().toString().trim(), false);
        // The local counts change right after submitVote returns, without waiting on its result;
        // e.g. againstCount 4 becomes 5 and myVote becomes -1.
        answer.againstCount = answer.againstCount + 1;
        activity.question.voted = true;
        activity.question.myVote = -1;
        CommonUtils.hideKeyboard(activity.context, activity.inputEdit);
        activity.showQuestionData(answer);
    }
}
