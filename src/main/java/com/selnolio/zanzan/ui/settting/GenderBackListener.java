/*
 * Toolbar back for GenderActivity. It sets RESULT_CANCELED before running the normal back
 * handling, so EditProfileActivity skips its gender branch.
 */
package com.selnolio.zanzan.ui.settting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class GenderBackListener implements View.OnClickListener {
    final GenderActivity activity;

    GenderBackListener(GenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        activity.setResult(Activity.RESULT_CANCELED, intent);
        activity.onBackPressed();
    }
}
