/*
 * Opens the reply box from a click: it hides the "more" button, shows the label and input, focuses
 * the input and shows the keyboard. Unlike the touch handler, it leaves the emoji panel as it is.
 */
package com.selnolio.zanzan.ui.questiondetail;

import android.view.View;

import com.selnolio.zanzan.util.CommonUtils;

class ShowReplyBoxFromBarListener implements View.OnClickListener {
    final ZanzanQuestionDetailActivity activity;

    ShowReplyBoxFromBarListener(ZanzanQuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.moreButton.setVisibility(View.GONE);
        activity.replyLabel.setVisibility(View.VISIBLE);
        activity.replyInput.setVisibility(View.VISIBLE);
        activity.replyInput.requestFocus();
        CommonUtils.showKeyboard(activity.context, activity.replyInput);
    }
}
