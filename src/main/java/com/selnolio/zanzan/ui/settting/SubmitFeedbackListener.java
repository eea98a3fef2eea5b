/*
 * Submit click for FeedbackActivity. Empty text shows the toast "您有什么想说的么？" and sends nothing; any
 * other text goes to submitFeedback.
 */
package com.selnolio.zanzan.ui.settting;

import android.view.View;
import android.widget.Toast;

import com.selnolio.zanzan.util.CommonUtils;

class SubmitFeedbackListener implements View.OnClickListener {
    final FeedbackActivity activity;

    SubmitFeedbackListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String content = activity.feedbackInput.getText().toString();
        // Only the length is checked, so text made only of spaces is still sent.
        if (content == null || content.length() <= 0) {
            CommonUtils.showToastText(activity.context, "您有什么想说的么？", Toast.LENGTH_SHORT);
        } else {
            activity.submitFeedback(content);
        }
    }
}
