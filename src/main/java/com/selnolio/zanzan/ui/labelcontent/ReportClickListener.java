/*
 * Opens the feedback screen, then closes and clears the popup if it is showing; the popup is
 * dismissed only after the new screen has been started.
 */
package com.selnolio.zanzan.ui.labelcontent;

import android.view.View;

import com.selnolio.zanzan.ui.settting.FeedbackActivity;

class ReportClickListener implements View.OnClickListener {

    final LabelContentActivity activity;

    ReportClickListener(LabelContentActivity labelContentActivity) {
        activity = labelContentActivity;
    }

    public void onClick(View v) {
        FeedbackActivity.start(activity.context);
        if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
            activity.popupWindow = null;
        }
    }
}
