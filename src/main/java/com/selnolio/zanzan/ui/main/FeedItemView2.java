/*
 * Square grid tile for a ContentItem. It inflates its layout into itself, and bindItem loads the
 * cover thumbnail, picks a vote icon from the score and installs a click listener that opens the
 * talk screen. onMeasure then forces the tile and its cover image to be as tall as the measured
 * width.
 */
package com.selnolio.zanzan.ui.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.data.ContentItem;
import com.selnolio.zanzan.image.ImageLoaderHolder;
import com.selnolio.zanzan.ui.view.NetworkImageView;

class FeedItemView2 extends RelativeLayout {
	final MainFeedFragment owner;
	private NetworkImageView coverImage;
	private ImageView voteIcon;
	
	public FeedItemView2(MainFeedFragment owner, Context context) {
		super(context);
		this.owner = owner;
		
		LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.layout_feeditem_2, this, true);
		
		initViews();
	}

	private void initViews() {
		coverImage = (NetworkImageView)findViewById(R.id.coverImage);
		voteIcon = (ImageView)findViewById(R.id.voteIcon);
	}

	/**
	 * A null item leaves whatever the recycled view showed before in place, including its old
	 * click listener.
	 */
	public void bindItem(ContentItem item) {
		if (item != null) {
			// setup event listener
			setOnClickListener(new FeedItemClickListener2(this, item));
			
			coverImage.setDefaultImageResId(R.drawable.image_cover_default);
			coverImage.setCornerRadius(3);
			if (item.imageUrl != null && item.imageUrl.length() > 0) {
				coverImage.setImageUrl(item.imageUrl + "?imageView2/5/w/180/h/180/q/80", ImageLoaderHolder.getInstance().getImageLoader());
			} else {
				// do this to reset the view
				coverImage.setImageUrl(null, null);
			}
			
			// Only the sign of the score matters: 5 and 1 both show the like icon, -2 shows the
			// dislike icon and 0 shows the gray heart.
			if (item.score > 0) {
				voteIcon.setImageResource(R.drawable.ic_member_like);
			}
			
			if (item.score < 0) {
				voteIcon.setImageResource(R.drawable.ic_member_dislike);
			}
			
			if (item.score == 0) {
				voteIcon.setImageResource(R.drawable.ic_member_heart_gray);
			}
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// For a measured width of 300 px, the cover image's params become 300 by 300 and the tile
		// reports 300 by 300.
		int fixedWidth = getMeasuredWidth();
		
		// change image view size, both width and height
		ViewGroup.LayoutParams para1 = coverImage.getLayoutParams();
		para1.height = fixedWidth;
		para1.width = fixedWidth;
		coverImage.setLayoutParams(para1);
		
		// change self size
		setMeasuredDimension(fixedWidth, fixedWidth);
	}
}
