/*
 * Opens the comment editor the same way as the click handlers, but on touch-down, and it also
 * calls setInputMode(false) before showing the keyboard.
 */
package com.selnolio.zanzan.ui.labelcontent;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.selnolio.zanzan.util.CommonUtils;

class OpenCommentEditorTouchListener implements View.OnTouchListener {

    final LabelContentActivity activity;

    OpenCommentEditorTouchListener(LabelContentActivity labelContentActivity) {
        activity = labelContentActivity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN acts; move and up events pass through untouched.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.openEditorView.setVisibility(View.GONE);
            activity.commentCounter.setVisibility(View.VISIBLE);
            activity.commentInput.setVisibility(View.VISIBLE);
            activity.commentInput.requestFocus();
            activity.setInputMode(false);
            CommonUtils.showKeyboard(activity.context, activity.commentInput);
            final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.bottomBar.getLayoutParams();
            params.setMargins(0, 0, 0, CommonUtils.dpToPx(activity.context, 0));
            activity.bottomBar.setLayoutParams(params);
        }
        // Returning false leaves the touch unconsumed, so the view's own handling, such as
        // focusing or clicking, still runs.
        return false;
    }
}
