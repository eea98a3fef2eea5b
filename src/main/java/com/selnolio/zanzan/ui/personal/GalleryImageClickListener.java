/*
 * Handles taps on one gallery page. It opens GalleryActivity with the activity's full photo URL
 * list, starting at the page index that was fixed when this handler was created.
 */
package com.selnolio.zanzan.ui.personal;

import android.view.View;
import android.view.View.OnClickListener;

import com.selnolio.zanzan.ui.activity.GalleryActivity;

class GalleryImageClickListener implements OnClickListener {
	final GalleryPagerAdapter parent;
	final int position;

	GalleryImageClickListener(GalleryPagerAdapter parent, int position) {
		this.parent = parent;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		GalleryActivity.start(parent.activity.context, parent.activity.photoUrls, position);
	}
}
