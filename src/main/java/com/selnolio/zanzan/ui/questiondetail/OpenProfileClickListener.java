/*
 * Opens the profile screen for the answer's userId, passing 0 as well, when tapped. The answer is
 * captured when the listener is built, so later changes to the row do not affect it.
 */
package com.selnolio.zanzan.ui.questiondetail;

import android.view.View;

import com.selnolio.zanzan.data.Answer2;
import com.selnolio.zanzan.ui.personal.NewPersonalProfileActivity;

/**
 * Open profile click handler
 */
class OpenProfileClickListener implements View.OnClickListener
{
    private final ExploreQuestionDetailActivity activity;
    private final Answer2 answer;

    OpenProfileClickListener(ExploreQuestionDetailActivity activity,
                                   Answer2 answer) {
        this.activity = activity;
        this.answer = answer;
    }


    @Override
    public void onClick(View v) {
        NewPersonalProfileActivity.open(activity.context, answer.userId, 0);
    }
}
