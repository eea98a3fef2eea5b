/*
 * Finishes the crop screen with RESULT_OK and returns the cropped image's file path to the caller.
 */
package com.selnolio.zanzan.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class CropConfirmListener implements View.OnClickListener {

    final ImageCropActivity activity;

    CropConfirmListener(ImageCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String croppedImagePath=activity.cropView.getCroppedImagePath();
        Intent intent=new Intent();
        // Callers read the path under this extra key in onActivityResult.
        intent.putExtra("IMAGE_CROP_REQUEST_RESULT", croppedImagePath);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
