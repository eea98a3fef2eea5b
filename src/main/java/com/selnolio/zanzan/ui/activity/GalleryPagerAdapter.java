/*
 * Supplies one page per image URL to the gallery ViewPager. Each page shows a thumbnail and a
 * detail image loaded from the same URL with different query suffixes. A GalleryImageLoadListener
 * is attached to each detail view.
 */
package com.selnolio.zanzan.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.image.ImageLoaderHolder;
import com.selnolio.zanzan.ui.view.NetworkImageView;

class GalleryPagerAdapter extends android.support.v4.view.PagerAdapter {

    final GalleryActivity activity;

    GalleryPagerAdapter(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.imageUrls.size();
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        final View view= View.inflate(activity.context, R.layout.pager_item_gallery, null);
        final NetworkImageView imageView=(NetworkImageView)view.findViewById(R.id.item_gallery_image_thumb);
        final NetworkImageView detailView=(NetworkImageView)view.findViewById(R.id.item_gallery_image_detail);
        final ProgressBar progressBar=(ProgressBar)view.findViewById(R.id.item_gallery_progress);
        // A null or empty URL clears both views instead of building a request URL.
        if (activity.imageUrls.get(position)!=null&&activity.imageUrls.get(position).length()>0) {
            imageView.setImageUrl(activity.imageUrls.get(position)+"?imageView2/5/w/180/h/180/q/80", ImageLoaderHolder.getInstance().getImageListener());
            detailView.setImageUrl(activity.imageUrls.get(position)+"?imageView2/5/w/400/h/400/q/85", ImageLoaderHolder.getInstance().getImageListener());
        } else {
            imageView.setImageUrl(null, null);
            detailView.setImageUrl(null, null);
        }
        detailView.setOnLoadListener(new GalleryImageLoadListener(this, progressBar, imageView, detailView));
        // Any touch listener on the new page is cleared until the load listener's onLoadStart
        // attaches one.
        detailView.setOnTouchListener(null);
        ((ViewPager) container).addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager)container).removeView((View)object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity check is enough.
        return view == object;
    }
}
