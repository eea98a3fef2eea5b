/*
 * Removes the item whose id was captured at construction, passing an empty string as the third
 * argument, then moves straight on to the next question.
 */
package com.selnolio.zanzan.ui.labelcontent;

import android.view.View;

class RemoveItemClickListener implements View.OnClickListener {

    final LabelContentActivity activity;
    final long itemId;

    RemoveItemClickListener(LabelContentActivity labelContentActivity, long id) {
        activity = labelContentActivity;
        itemId = id;
    }

    public void onClick(View v) {
        LabelContentActivity.removeItem(activity, itemId, "");
        activity.showNextQuestion(false);
    }
}
