/*
 * Switches the comment input between the emoji panel and the soft keyboard on each tap. It flips
 * the activity's emojiPanelOpen flag and hides or shows the keyboard to match. It gives the
 * comment bar a 50 dp bottom margin while the panel is open and none while it is closed. Then it
 * shows or hides the panel from the new flag and returns focus to the input.
 */
package com.selnolio.zanzan.ui.labelcontent;

import android.annotation.TargetApi;
import android.view.View;
import android.widget.RelativeLayout;

import com.selnolio.zanzan.util.CommonUtils;

class EmojiToggleClickListener implements View.OnClickListener {

    final LabelContentActivity activity;

    EmojiToggleClickListener(LabelContentActivity activity) {
        this.activity = activity;
    }

    @TargetApi(3)
    @Override
    public void onClick(View v) {
        if (!activity.emojiPanelOpen) {
            activity.emojiPanelOpen = true;
            CommonUtils.hideKeyboard(activity.context, activity.commentInput);
            RelativeLayout.LayoutParams commentLayoutParams = (RelativeLayout.LayoutParams) activity.commentBar.getLayoutParams();
            // The 50 dp margin is the same gap that resetQuestionState and applyVote give the bar.
            commentLayoutParams.setMargins(0, 0, 0, CommonUtils.dpToPx(activity.context, 50));
            activity.commentBar.setLayoutParams(commentLayoutParams);
        } else {
            activity.emojiPanelOpen = false;
            CommonUtils.showKeyboard(activity.context, activity.commentInput);
            RelativeLayout.LayoutParams commentLayoutParams = (RelativeLayout.LayoutParams) activity.commentBar.getLayoutParams();
            commentLayoutParams.setMargins(0, 0, 0, CommonUtils.dpToPx(activity.context, 0));
            activity.commentBar.setLayoutParams(commentLayoutParams);
        }
        // The flag is read after the flip, so the panel and the toggle icon match the new state.
        activity.setEmojiPanelVisible(activity.emojiPanelOpen);
        // Focus goes back to the input in both states, so both the keyboard and the emoji pager's
        // insertions go to the comment field.
        activity.commentInput.requestFocus();
    }
}
