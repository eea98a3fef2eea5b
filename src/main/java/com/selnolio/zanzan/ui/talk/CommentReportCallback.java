/*
 * Handles a successful comment report sent by reportComment by showing a short confirmation toast
 * in the activity's context; the response body is not read.
 */
package com.selnolio.zanzan.ui.talk;

import com.selnolio.zanzan.util.CommonUtils;

class CommentReportCallback implements com.android.volley.Response.Listener<String> {

    final TalkMessageListActivity activity;

    CommentReportCallback(TalkMessageListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response)
    {
        CommonUtils.showCustomToast(this.activity.context, "举报成功", 0);
    }
}
