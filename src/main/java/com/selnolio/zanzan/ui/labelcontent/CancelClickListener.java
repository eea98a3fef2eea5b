/*
 * Closes the screen with RESULT_CANCELED and no data, so whatever started it for a result sees a
 * cancellation.
 */
package com.selnolio.zanzan.ui.labelcontent;

import android.app.Activity;
import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final LabelContentActivity activity;

    CancelClickListener(LabelContentActivity labelContentActivity) {
        activity = labelContentActivity;
    }

    public void onClick(View v) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
