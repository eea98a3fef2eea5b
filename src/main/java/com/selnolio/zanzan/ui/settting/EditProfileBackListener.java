/*
 * Toolbar back click for EditProfileActivity. It goes through onBackPressed, so pending photos,
 * location and tags are sent before leaving.
 */
package com.selnolio.zanzan.ui.settting;

import android.view.View;

class EditProfileBackListener implements View.OnClickListener {
    final EditProfileActivity activity;

    EditProfileBackListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
