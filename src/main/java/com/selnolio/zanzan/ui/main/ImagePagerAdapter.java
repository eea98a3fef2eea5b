/*
 * Pages the fragment's banner URLs as ImageItemView pages. The page count comes straight from
 * owner.bannerUrls, which the profile callback refills before it calls notifyDataSetChanged.
 */
package com.selnolio.zanzan.ui.main;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.selnolio.zanzan.ui.view.ImageItemView;

class ImagePagerAdapter extends PagerAdapter {
    final MainFeedFragment owner;

    ImagePagerAdapter(MainFeedFragment owner) {
        this.owner = owner;
    }

    @Override
    public int getCount() {
        return owner.bannerUrls.size();
    }

    /**
     * The created view is itself returned as the page key. That is why isViewFromObject can
     * compare by identity and destroyItem can remove the key directly.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String url = owner.bannerUrls.get(position);
        ImageItemView imageView = new ImageItemView(owner.activity);
        imageView.setImageUrl(url);
        ((ViewPager) container).addView(imageView, 0);
        imageView.setOnClickListener(new ImagePageClickListener(this, position));
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((ImageItemView) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((ImageItemView) object);
    }

}
