/*
 * Does the same as ReplyBoxClickListener for a tap on the input itself: it hides the vote button,
 * shows the comment count and input, focuses the input and opens the keyboard.
 */
package com.selnolio.zanzan.ui.questiondetail;

import android.view.View;

import com.selnolio.zanzan.util.CommonUtils;

class ReplyInputClickListener implements View.OnClickListener
{
    private final ExploreQuestionDetailActivity activity;

    ReplyInputClickListener(ExploreQuestionDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View paramView) {
        activity.voteButton.setVisibility(View.GONE);
        activity.commentCountView.setVisibility(View.VISIBLE);
        activity.inputEdit.setVisibility(View.VISIBLE);
        activity.inputEdit.requestFocus();
        CommonUtils.showKeyboard(activity.context, activity.inputEdit);
    }
}
