/*
 * Toggles the emoji panel. When the panel opens, the keyboard is hidden; when it closes, the
 * keyboard is shown. Focus is kept on the reply input either way.
 */
package com.selnolio.zanzan.ui.questiondetail;

import android.annotation.TargetApi;
import android.view.View;

import com.selnolio.zanzan.util.CommonUtils;

class ToggleAnonymousListener implements View.OnClickListener {
    final ZanzanQuestionDetailActivity activity;

    ToggleAnonymousListener(ZanzanQuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    @TargetApi(3)
    public void onClick(View v) {
        if (!activity.emojiPanelShown) {
            activity.emojiPanelShown = true;
            CommonUtils.hideKeyboard(activity.context, activity.replyInput);
        } else {
            activity.emojiPanelShown = false;
            CommonUtils.showKeyboard(activity.context, activity.replyInput);
        }
        // The panel's visibility is applied from the updated flag, so the flag and the panel stay
        // in step.
        activity.setEmojiPanelVisible(activity.emojiPanelShown);
        activity.replyInput.requestFocus();
    }
}
