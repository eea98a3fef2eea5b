/*
 * Forwards each click, with the clicked view, to the activity's static handleToolbarClick; it
 * holds no logic of its own.
 */
package com.selnolio.zanzan.ui.labelcontent;

import android.view.View;

class OptionsClickListener implements View.OnClickListener {

    final LabelContentActivity activity;

    OptionsClickListener(LabelContentActivity labelContentActivity) {
        activity = labelContentActivity;
    }

    public void onClick(View v) {
        LabelContentActivity.handleToolbarClick(activity, v);
    }
}
