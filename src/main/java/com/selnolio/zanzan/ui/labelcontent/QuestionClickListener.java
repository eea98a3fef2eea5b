/*
 * Opens the activity's current question by id, then closes and clears the popup if it is showing.
 * The id is read at click time, not at construction.
 */
package com.selnolio.zanzan.ui.labelcontent;

import android.view.View;

class QuestionClickListener implements View.OnClickListener {

    final LabelContentActivity activity;

    QuestionClickListener(LabelContentActivity labelContentActivity) {
        activity = labelContentActivity;
    }

    public void onClick(View v) {
        LabelContentActivity.openQuestion(activity, activity.currentQuestion.id);
        if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
            activity.popupWindow = null;
        }
    }
}
