/*
 * A square grid cell that shows one gallery image from a URL, with a mask view over it that can be
 * shown or hidden. setData keeps the item and loads its URL, or clears the picture when the URL is
 * null or empty. onMeasure makes the cell as tall as it is wide and gives the image and the mask
 * that square size. Measuring marks the image view as not ready and layout marks it ready again,
 * so the image view is only ready between a layout pass and the next measure.
 */
package com.selnolio.zanzan.ui.imagesearch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.data.GalleryImage;
import com.selnolio.zanzan.image.ImageLoaderHolder;
import com.selnolio.zanzan.ui.view.NetworkImageView;

public class SearchResultItemView extends FrameLayout {

	private GalleryImage image;
	private NetworkImageView imageView;
	private View maskView;
	
	public SearchResultItemView(Context context) {
		super(context);
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_search_result_item, this, true);
		
		initViews();
	}
	
	private void initViews() {
		imageView = (NetworkImageView) findViewById(R.id.search_result_item_image);
		maskView= findViewById(R.id.search_result_item_mask);
	}
	
	public void setData(GalleryImage image) {
		this.image = image;
		
	 	// A null image is stored, but the view is left alone, so the picture of the last bound
	 	// item stays on screen.
	 	if (this.image != null) {
	 		if (this.image.imageUrl != null && this.image.imageUrl.length() > 0) {
	 			imageView.setImageUrl(this.image.imageUrl, 
						"www.baidu.com", 
						ImageLoaderHolder.getInstance().getImageLoader());
	 		} else {
	 			imageView.setImageUrl(null, null);
	 		}
	 	}
	}
	
	public GalleryImage getData() {
		return image;
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		
		super.onLayout(changed, l, t, r, b);
		imageView.setLayoutReady(true);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		final int width = getMeasuredWidth();
		// The height copies the measured width, so a cell 300 px wide becomes 300 x 300, whatever
		// height the parent offered.
		final int height = width;
		ViewGroup.LayoutParams params = maskView.getLayoutParams();
		params.height = height;
		params.width = width;
		maskView.setLayoutParams(params);
		// The mask and the image share one params object, so both get the same square size.
		imageView.setLayoutParams(params);
		
		setMeasuredDimension(width, height);
		// This pairs with onLayout, which sets the flag true again once the children have been
		// placed.
		imageView.setLayoutReady(false);
	}
	
	public void setMask(boolean show) {
		// INVISIBLE keeps the mask's space in the layout, so showing it again does not trigger a
		// new measure.
		maskView.setVisibility(show? View.VISIBLE: View.INVISIBLE);
	}
	
}
