/*
 * Supplies the profile photo pager with one ImageItemView per URL in the activity's photoUrls
 * list. Each page is built when the pager requests it and removed when the pager destroys it.
 */
package com.selnolio.zanzan.ui.personal;

import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.selnolio.zanzan.ui.view.ImageItemView;

class GalleryPagerAdapter extends PagerAdapter {
	final PersonalProfileActivity activity;

	GalleryPagerAdapter(PersonalProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// The count is read live from photoUrls, so anyone who changes that list must call
		// notifyDataSetChanged afterwards so the pager sees the new size.
		return activity.photoUrls.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The view returned by instantiateItem is itself the page key, so this identity check is
		// how the pager matches a key to its view.
		return view == ((ImageItemView) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		String url = activity.photoUrls.get(position);
		ImageItemView view = new ImageItemView(activity.context);
		view.setImageUrl(url);
		((ViewPager) container).addView(view, 0);
		view.setOnClickListener(new GalleryImageClickListener(this, position));
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((ImageItemView) object);
	}

}
