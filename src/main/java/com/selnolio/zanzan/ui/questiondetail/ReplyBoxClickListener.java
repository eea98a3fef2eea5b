/*
 * Opens the reply input when the reply box is tapped. The vote button is hidden, the comment count
 * and input field appear, and the field takes focus before the soft keyboard is shown for it.
 */
package com.selnolio.zanzan.ui.questiondetail;

import android.view.View;

import com.selnolio.zanzan.util.CommonUtils;

/**
 * Reply box click listener
 */
class ReplyBoxClickListener
        implements View.OnClickListener
{
    private final ExploreQuestionDetailActivity activity;

    ReplyBoxClickListener(ExploreQuestionDetailActivity activity) {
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
