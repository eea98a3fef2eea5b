/*
 * Opens the feedback screen, then dismisses the activity's popup window if it is showing and sets
 * the shared popupWindow field to null.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;

import com.selnolio.zanzan.ui.settting.FeedbackActivity;

class FeedbackClickListener implements android.view.View.OnClickListener {
    final MainActivity activity;

    FeedbackClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(View view) {
        FeedbackActivity.start(activity.context);
        if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
            // Setting the field to null lets the other listeners' null checks treat the popup as
            // gone.
            activity.popupWindow = null;
        }
    }
}
