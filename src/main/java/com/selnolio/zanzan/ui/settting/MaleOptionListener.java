/*
 * Handles a tap on the male row of GenderActivity. It shows the male check, returns RESULT_OK with
 * 1 under CHANGE_GENDER_REQUEST_RESULT, and finishes; EditProfileActivity reads that extra.
 */
package com.selnolio.zanzan.ui.settting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class MaleOptionListener implements View.OnClickListener {
    final GenderActivity activity;

    MaleOptionListener(GenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.updateGenderCheck(1);

        Intent intent = new Intent();
        intent.putExtra("CHANGE_GENDER_REQUEST_RESULT", 1);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
