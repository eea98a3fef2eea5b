/*
 * Gallery option in the avatar source dialog built by showAvatarPicker; a tap opens
 * ImagePickerActivity with the profile activity as host and the value 1.
 */
package com.selnolio.zanzan.ui.login;

import android.view.View;

import com.selnolio.zanzan.ui.imagepicker.ImagePickerActivity;

class GalleryPickListener implements View.OnClickListener {
    final NewUserProfileActivity activity;

    GalleryPickListener(NewUserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ImagePickerActivity.launch(activity, 1);
    }
}
