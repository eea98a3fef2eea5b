/*
 * Success listener for a feedback submission. It ignores the response body, shows a "感谢您的反馈" toast
 * and closes FeedbackActivity.
 */
package com.selnolio.zanzan.ui.settting;

import android.widget.Toast;

import com.android.volley.Response;
import com.selnolio.zanzan.util.CommonUtils;

class SubmitSuccessCallback implements Response.Listener<String> {
    final FeedbackActivity activity;

    SubmitSuccessCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String jsonString) {
        CommonUtils.showCustomToast(activity.context, "感谢您的反馈", Toast.LENGTH_SHORT);
        activity.finish();
    }
}
