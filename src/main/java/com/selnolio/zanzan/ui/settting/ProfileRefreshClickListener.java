/*
 * Opens the picker options on the edit-profile screen, using its context, when the view is tapped.
 */
package com.selnolio.zanzan.ui.settting;

import android.view.View;

class ProfileRefreshClickListener implements View.OnClickListener {

    final EditProfileActivity activity;

    ProfileRefreshClickListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showPickerOptions(activity.context);
    }
}
