/*
 * Opens the image picker from the edit-profile screen when its view is tapped, passing 1 as the
 * second launch argument.
 */
package com.selnolio.zanzan.ui.settting;

import android.view.View;

import com.selnolio.zanzan.ui.imagepicker.ImagePickerActivity;

class ImagePickerClickListener implements View.OnClickListener {

	final EditProfileActivity activity;

	ImagePickerClickListener(EditProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		ImagePickerActivity.launch(this.activity, 1);
	}
}
