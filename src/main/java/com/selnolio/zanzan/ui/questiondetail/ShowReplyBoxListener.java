/*
 * On a click, it hides the "more" button, shows the reply label and input, focuses the input and
 * shows the keyboard. The emoji panel's state is left unchanged.
 */
package com.selnolio.zanzan.ui.questiondetail;

import android.view.View;

import com.selnolio.zanzan.util.CommonUtils;

class ShowReplyBoxListener implements View.OnClickListener {
    final ZanzanQuestionDetailActivity activity;

    ShowReplyBoxListener(ZanzanQuestionDetailActivity activity) {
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
