/*
 * Square grid tile for a FeedItem question. It inflates its layout into itself, shows the
 * question's cover thumbnail under a shadow overlay and opens the question's detail screen on tap.
 * onMeasure makes the tile, the image and the shadow all as tall as the measured width.
 */
package com.selnolio.zanzan.ui.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.data.FeedItem;
import com.selnolio.zanzan.image.ImageLoaderHolder;
import com.selnolio.zanzan.ui.view.NetworkImageView;

class QuestionItemView extends FrameLayout {
	final MainFeedFragment owner;
	private NetworkImageView coverImage;
	private View shadowView;
	
	public QuestionItemView(MainFeedFragment owner, Context context) {
		super(context);
		this.owner = owner;
		
		LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.layout_question_item, this, true);
		
		initViews();
	}

	private void initViews() {
		coverImage = (NetworkImageView)findViewById(R.id.my_post_image);
		shadowView = findViewById(R.id.shadowView);
	}

	/**
	 * A null question leaves the earlier image and click listener in place on a recycled view.
	 */
	public void bindItem(FeedItem question) {
		if (question != null) {

			coverImage.setDefaultImageResId(R.drawable.image_cover_default);
			coverImage.setCornerRadius(3);
			if (question.imageUrl != null && question.imageUrl.length() > 0) {
				coverImage.setImageUrl(question.imageUrl + "?imageView2/5/w/180/h/180/q/80", ImageLoaderHolder.getInstance().getImageLoader());
			} else {
				// do this to reset the view
				coverImage.setImageUrl(null, null);
			}

			setOnClickListener(new QuestionClickListener(this, question));
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int fixedWidth = getMeasuredWidth();
		
		// change image view size, both width and height
		ViewGroup.LayoutParams para1 = coverImage.getLayoutParams();
		para1.height = fixedWidth;
		para1.width = fixedWidth;
		coverImage.setLayoutParams(para1);
		// The shadow gets the same LayoutParams instance as the image, so both are sized alike; a
		// 240 px width makes both 240 by 240.
		shadowView.setLayoutParams(para1);
		
		// change self size
		setMeasuredDimension(fixedWidth, fixedWidth);
	}
}
