/*
 * Pages through the activity's photoUrls, one ImageItemView per URL. The count is read from the
 * live list, so the pager needs notifyDataSetChanged after the list changes. Each page gets a
 * PhotoClickListener for its position.
 */
package com.selnolio.zanzan.ui.personal;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.selnolio.zanzan.ui.view.ImageItemView;

class ProfilePhotoPagerAdapter extends PagerAdapter {
	final NewPersonalProfileActivity activity;

	ProfilePhotoPagerAdapter(NewPersonalProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.photoUrls.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		String url = activity.photoUrls.get(position);
		ImageItemView itemView = new ImageItemView(activity.context);
		itemView.setImageUrl(url);
		((ViewPager) container).addView(itemView, 0);
		itemView.setOnClickListener(new PhotoClickListener(this, position));
		return itemView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object view) {
		((ViewPager) container).removeView((ImageItemView) view);
	}

	@Override
	public boolean isViewFromObject(View view, Object obj) {
		return view == ((ImageItemView) obj);
	}
}
