/*
 * Square card view that shows one FeedItem's avatar on the new profile screen. The constructor
 * inflates the layout into the card and looks up its views. bind sets the avatar and the click
 * handler, and onMeasure keeps the card and its avatar square at the measured width.
 */
package com.selnolio.zanzan.ui.personal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.data.FeedItem;
import com.selnolio.zanzan.image.ImageLoaderHolder;
import com.selnolio.zanzan.ui.view.NetworkImageView;

class UserCardView extends FrameLayout {
	private NetworkImageView avatarView;
	private View avatarContainer;
	final NewPersonalProfileActivity profileActivity;

	public UserCardView(NewPersonalProfileActivity profileActivity, Context context) {
		super(context);
		this.profileActivity = profileActivity;
		// The layout is inflated and attached to this card before initViews runs, because the
		// lookups need the inflated children to exist.
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.user_card_view, this, true);
		initViews();
	}

	private void initViews() {
		avatarView = (NetworkImageView) findViewById(R.id.user_card_avatar);
		avatarContainer = findViewById(R.id.user_card_avatar_layout);
	}

	public void bind(FeedItem item){
		// Passing null does nothing, so the card keeps its earlier image and click handler.
		if(item!=null){
			avatarView.setDefaultImageResId(R.drawable.zz_default_avatar);
			// A null or empty image URL clears the image; a non-empty one gets a fixed query
			// suffix appended before loading.
			if(item.imageUrl!=null && item.imageUrl.length()>0){
				avatarView.setImageUrl(item.imageUrl+"?imageView2/5/w/180/h/180/q/80", ImageLoaderHolder.getInstance().getImageLoader());
			}else{
				avatarView.setImageUrl(null, null);
			}
			setOnClickListener(new UserCardClickListener(this, item));
		}
	}


	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The card is square: its height follows the measured width.
		int w = getMeasuredWidth();
		// One LayoutParams object is set to width by width and given to both the avatar and its
		// container. For example, a measured width of 300 makes both 300 by 300.
		ViewGroup.LayoutParams params = avatarView.getLayoutParams();
		params.height = w;
		params.width = w;
		avatarView.setLayoutParams(params);
		avatarContainer.setLayoutParams(params);
		// The card reports its own size as width by width, overriding the height that
		// super.onMeasure measured.
		setMeasuredDimension(w, w);
	}
}
