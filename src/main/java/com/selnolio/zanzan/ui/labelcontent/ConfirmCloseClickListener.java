/*
 * Closes the screen with RESULT_OK and an empty Intent, so the caller receives a success result
 * that carries no extras.
 */
package com.selnolio.zanzan.ui.labelcontent;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class ConfirmCloseClickListener implements View.OnClickListener {

    final LabelContentActivity activity;

    ConfirmCloseClickListener(LabelContentActivity labelContentActivity) {
        activity = labelContentActivity;
    }

    public void onClick(View v) {
        Intent resultIntent = new Intent();
        activity.setResult(Activity.RESULT_OK, resultIntent);
        activity.finish();
    }
}
