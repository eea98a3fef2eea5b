/*
 * Touch-level version of the reply input handlers that also calls setFavoriteState(false) before
 * opening the keyboard.
 */
package com.selnolio.zanzan.ui.questiondetail;

import android.view.MotionEvent;
import android.view.View;

import com.selnolio.zanzan.util.CommonUtils;

class ReplyInputTouchListener implements View.OnTouchListener
{
    private final ExploreQuestionDetailActivity activity;

    ReplyInputTouchListener(ExploreQuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Action 0 is MotionEvent.ACTION_DOWN, so the work runs once per gesture and not on each
        // move or release.
        if (event.getAction() == 0)
        {
            activity.voteButton.setVisibility(View.GONE);
            activity.commentCountView.setVisibility(View.VISIBLE);
            activity.inputEdit.setVisibility(View.VISIBLE);
            activity.inputEdit.requestFocus();
            activity.setFavoriteState(false);
            CommonUtils.showKeyboard(activity.context, activity.inputEdit);
        }
        // Returning false leaves the event unconsumed, so the input's own touch handling still
        // runs.
        return false;
    }
}
