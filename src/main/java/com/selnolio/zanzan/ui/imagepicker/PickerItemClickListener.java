/*
 * Opens the crop screen for a tapped picker cell using the path the adapter stored on it;
 * ImagePickerActivity.onActivityResult handles the crop result under IMAGE_CROP.
 */
package com.selnolio.zanzan.ui.imagepicker;

import android.view.View;
import android.widget.AdapterView;

import com.selnolio.zanzan.ui.activity.ImageCropActivity;

class PickerItemClickListener implements AdapterView.OnItemClickListener {

    final ImagePickerActivity activity;

    PickerItemClickListener(ImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        ImagePickItemView itemView = (ImagePickItemView) view;

        ImageCropActivity.start(activity, itemView.getImagePath());
    }
}
