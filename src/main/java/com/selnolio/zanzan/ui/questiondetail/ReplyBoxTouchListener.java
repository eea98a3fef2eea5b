/*
 * On a finger-down on the reply box, it swaps the "more" button for the reply label and input,
 * focuses the input, closes the emoji panel and raises the keyboard.
 */
package com.selnolio.zanzan.ui.questiondetail;

import android.view.MotionEvent;
import android.view.View;

import com.selnolio.zanzan.util.CommonUtils;

class ReplyBoxTouchListener implements View.OnTouchListener {
    final ZanzanQuestionDetailActivity activity;

    ReplyBoxTouchListener(ZanzanQuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.moreButton.setVisibility(View.GONE);
            activity.replyLabel.setVisibility(View.VISIBLE);
            activity.replyInput.setVisibility(View.VISIBLE);
            activity.replyInput.requestFocus();
            activity.setEmojiPanelVisible(false);
            CommonUtils.showKeyboard(activity.context, activity.replyInput);
        }
        // Returning false lets the touched view still handle the event normally after the reply
        // box opens.
        return false;
    }
}
