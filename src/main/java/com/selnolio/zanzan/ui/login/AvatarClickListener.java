/*
 * Opens NewUserProfileActivity's photo-source dialog when the avatar is tapped, passing the
 * activity's context.
 */
package com.selnolio.zanzan.ui.login;

import android.view.View;

class AvatarClickListener implements View.OnClickListener {
    final NewUserProfileActivity activity;

    AvatarClickListener(NewUserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showAvatarPicker(activity.context);
    }
}
