/*
 * Click handler that swallows clicks; it keeps a reference to the activity but never reads it.
 */
package com.selnolio.zanzan.ui.labelcontent;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {

    final LabelContentActivity activity;

    NoOpClickListener(LabelContentActivity labelContentActivity) {
        activity = labelContentActivity;
    }

    public void onClick(View v) {
        // NO OP
    }
}
