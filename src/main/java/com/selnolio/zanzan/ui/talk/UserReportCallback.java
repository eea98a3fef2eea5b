/*
 * Shows a confirmation toast in the activity's context when a talk report sent by reportTalk
 * succeeds; the response body is not read.
 */
package com.selnolio.zanzan.ui.talk;

import com.selnolio.zanzan.util.CommonUtils;

class UserReportCallback implements com.android.volley.Response.Listener<String> {

    final TalkMessageListActivity activity;

    UserReportCallback(TalkMessageListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response)
    {
        CommonUtils.showCustomToast(this.activity.context, "举报成功", 0);
    }
}
