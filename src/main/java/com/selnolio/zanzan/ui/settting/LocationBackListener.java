/*
 * Toolbar back for LocationActivity. It sets RESULT_CANCELED so EditProfileActivity keeps its
 * current location, then runs the normal back handling.
 */
package com.selnolio.zanzan.ui.settting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class LocationBackListener implements View.OnClickListener {
    final LocationActivity activity;

    LocationBackListener(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        activity.setResult(Activity.RESULT_CANCELED, intent);
        activity.onBackPressed();
    }
}
