/*
 * Opens the gallery at the tapped photo. Each pager page gets its own listener that stores its
 * position, and a click passes the activity's photoUrls and that index to GalleryActivity.start.
 */
package com.selnolio.zanzan.ui.personal;

import android.view.View;

import com.selnolio.zanzan.ui.activity.GalleryActivity;

class PhotoClickListener implements View.OnClickListener {
	final ProfilePhotoPagerAdapter pagerAdapter;
	final int position;

	PhotoClickListener(
			ProfilePhotoPagerAdapter pagerAdapter, int position) {
		this.pagerAdapter = pagerAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		GalleryActivity.start(pagerAdapter.activity.context,
				pagerAdapter.activity.photoUrls, position);
	}
}
