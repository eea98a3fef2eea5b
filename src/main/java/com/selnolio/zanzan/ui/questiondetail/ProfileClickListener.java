/*
 * Does the same as OpenProfileClickListener: a tap opens NewPersonalProfileActivity for the
 * captured answer's userId, with 0 as the last argument and the activity's context.
 */
package com.selnolio.zanzan.ui.questiondetail;

import android.view.View;

import com.selnolio.zanzan.data.Answer2;
import com.selnolio.zanzan.ui.personal.NewPersonalProfileActivity;

/**
 * Opens the answer author's profile
 */
class ProfileClickListener implements View.OnClickListener
{
    private final ExploreQuestionDetailActivity activity;
    private final Answer2 answer;

    ProfileClickListener(ExploreQuestionDetailActivity activity,
                                Answer2 answer) {
        this.activity = activity;
        this.answer = answer;
    }

    @Override
    public void onClick(View paramView) {
        NewPersonalProfileActivity.open(activity.context, answer.userId, 0);
    }
}
