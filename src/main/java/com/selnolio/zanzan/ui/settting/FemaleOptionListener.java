/*
 * Handles a tap on the female row of GenderActivity. It shows the female check, returns RESULT_OK
 * with 2 under CHANGE_GENDER_REQUEST_RESULT, and finishes; EditProfileActivity reads that extra.
 */
package com.selnolio.zanzan.ui.settting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class FemaleOptionListener implements View.OnClickListener {
    final GenderActivity activity;

    FemaleOptionListener(GenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.updateGenderCheck(2);

        Intent intent = new Intent();
        intent.putExtra("CHANGE_GENDER_REQUEST_RESULT", 2);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
