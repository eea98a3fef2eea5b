package com.selnolio.zanzan.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.image.ImageLoaderHolder;

/**
 * With only a Context constructor, this view can be built in code but not inflated from XML.
 */
public class ImageItemView extends RelativeLayout {

	private NetworkImageView image;

	public ImageItemView(Context context) {
		super(context);
		initView();
	}

	private void initView() {
		LayoutInflater inflater = (LayoutInflater) this.getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.profile_image_list_item, this, true);
		image = (NetworkImageView) findViewById(R.id.image);
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
	}

	/**
	 * Appends a fixed imageView2 query starting with '?', so url should carry no query of its own.
	 * Null or empty clears the image.
	 */
	public void setImageUrl(String url) {
		if (url != null && url.length() > 0) {
			image.setImageUrl(url + "?imageView2/5/w/400/h/400/q/85",
					ImageLoaderHolder.getInstance().getImageLoader());
		} else {
			image.setImageUrl(null, null);
		}
	}
	
}
