/*
 * Starts the system camera for a cover photo. It first inserts an empty row into the shared image
 * store. The row's Uri goes into the fragment's cameraUri, so the camera writes its file there and
 * the fragment's handler for request 1000 can find it.
 */
package com.selnolio.zanzan.ui.main;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.stats.agent.Analytics;

class CameraClickListener implements View.OnClickListener {
    CameraClickListener(PublishQuestionFragment fragment) {
        this.fragment=fragment;
    }

    final PublishQuestionFragment fragment;
    @Override
    public void onClick(View v) {

        Analytics.trackEvent(fragment.activity, "publish_photograph");
        try {
            ContentValues values = new ContentValues();
            // Stored on the fragment rather than in a local, because onActivityResult reads it
            // after the camera returns.
            fragment.cameraUri = fragment.activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            Intent intentExtra = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intentExtra.putExtra(MediaStore.EXTRA_OUTPUT, fragment.cameraUri);
            // Started through the fragment, so the result arrives in the fragment's
            // onActivityResult rather than only in the activity's.
            fragment. startActivityForResult(intentExtra, 1000);
        } catch (ActivityNotFoundException e) {
            // The empty row is taken out again, so no blank picture stays in the gallery.
            fragment.activity.getContentResolver().delete(fragment.cameraUri, null, null);
        }

    }
}
