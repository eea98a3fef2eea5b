/*
 * On click, it inserts an empty image row into the MediaStore, keeps the returned uri on the
 * activity and starts the capture intent for that uri.
 */
package com.selnolio.zanzan.ui.login;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Takes the avatar with the camera (request 1000); the photo goes to imageUri, which the result
 * handler reads back. If no camera app exists, the tap does nothing.
 */
class CameraPickListener implements View.OnClickListener {
    final NewUserProfileActivity activity;

    CameraPickListener(NewUserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            ContentValues values = new ContentValues();
            // The uri is stored before the intent starts, so it is already set when result 1000
            // comes back; each tap inserts a new row.
            activity.imageUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.imageUri);
            activity.startActivityForResult(intent, 1000);
        } catch (ActivityNotFoundException e) {
        }
    }
}
