/*
 * Opens GalleryActivity with the fragment's whole banner URL list, read at click time, and the
 * tapped page index, so the gallery starts on the image that was tapped.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;

import com.selnolio.zanzan.ui.activity.GalleryActivity;

class ImagePageClickListener implements View.OnClickListener {
    final ImagePagerAdapter adapter;
    final int position;

    ImagePageClickListener(ImagePagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        GalleryActivity.start(adapter.owner.activity, adapter.owner.bannerUrls, position);
    }
}
