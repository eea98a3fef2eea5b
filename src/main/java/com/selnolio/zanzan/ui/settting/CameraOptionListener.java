/*
 * On click, it inserts an empty MediaStore image row, stores its uri in the activity's cameraUri
 * and asks a camera app to write the photo there.
 */
package com.selnolio.zanzan.ui.settting;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Camera option of the photo source dialog (request 1000). The photo goes to cameraUri, which
 * onActivityResult reads back before cropping. If no camera app exists, the tap does nothing.
 */
class CameraOptionListener implements View.OnClickListener {

	final EditProfileActivity activity;

	CameraOptionListener(EditProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		try {
			ContentValues values = new ContentValues();
			// Set before startActivityForResult, so the field already holds the target when result
			// 1000 arrives; each tap inserts a new row.
			activity.cameraUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.cameraUri);
			activity.startActivityForResult(intent, 1000);
		} catch (ActivityNotFoundException e) {
		}
	}
}
