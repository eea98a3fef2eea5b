/*
 * On a successful report request, shows a short custom toast confirming the report; the response
 * body is not read.
 */
package com.selnolio.zanzan.ui.labelcontent;

import android.widget.Toast;

import com.selnolio.zanzan.util.CommonUtils;

class ReportSuccessCallback implements com.android.volley.Response.Listener<String> {

    final LabelContentActivity activity;

    ReportSuccessCallback(LabelContentActivity labelContentActivity) {
        activity = labelContentActivity;
    }

    public void onResponse(final String response) {
        CommonUtils.showCustomToast(activity.context, "举报成功", Toast.LENGTH_SHORT);
    }
}
