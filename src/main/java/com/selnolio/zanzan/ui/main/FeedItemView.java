/*
 * Row view of the nearby feed: it inflates its own layout, and bind shows a FeedItem's cover and
 * title, wires the row and avatar clicks, then clears the author area and requests the author's
 * info, which ItemUserInfoCallback fills in later. The context and fragment fields are read by the
 * listeners and by that callback.
 */
package com.selnolio.zanzan.ui.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.api.RequestApi;
import com.selnolio.zanzan.data.FeedItem;
import com.selnolio.zanzan.image.ImageLoaderHolder;
import com.selnolio.zanzan.ui.view.NetworkImageView;

public class FeedItemView extends RelativeLayout {

    Context context;
    NearbyFragment fragment;
    public FeedItemView(Context context) {
        super(context);
        this.context = context;
        // Inflating with attachToRoot true makes the layout's views children of this one, so
        // initViews must run after it for findViewById to find them.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_feed_item, this, true);
        initViews();

    }
    private NetworkImageView cover;
    private TextView title;

    NetworkImageView avatar;

    TextView summary;
    TextView tagText;

    ImageView genderIcon;

    private void initViews() {
        cover = (NetworkImageView) findViewById(R.id.cover);
        title = (TextView) findViewById(R.id.name);
        avatar = (NetworkImageView) findViewById(R.id.author_avatar);
        summary = (TextView) findViewById(R.id.nickname);
        tagText = (TextView) findViewById(R.id.tag_text);
        genderIcon = (ImageView) findViewById(R.id.author_gender);
    }

    private void loadAuthor(long userID) {
        // No error listener is given, so a failed request leaves the author area as bind cleared
        // it.
        RequestApi.fetchUserInfo(userID, new ItemUserInfoCallback(this), null);
    }

    private FeedItem item;

    public void bind(FeedItem it) {
        // A null item is ignored, leaving the previous binding on screen.
        if (it == null) {
            return;
        }
        item = it;

        cover.setDefaultImageResId(R.drawable.img_holder_cover);
        if (item.imageUrl != null && item.imageUrl.length() > 0) {
            cover.setImageUrl(item.imageUrl + "?imageView2/5/w/180/h/180/q/80", ImageLoaderHolder.getInstance().getImageLoader());
        } else {
            cover.setImageUrl(null, null);
        }
        title.setText(it.title);

        setOnClickListener(new FeedItemClickListener(this, it));
        // Clearing the avatar, nickname and tag before the request keeps a reused view from
        // showing the previous item's author while the new one loads.
        avatar.setDefaultImageResId(R.drawable.img_avatar_default);
        avatar.setOnClickListener(new FeedAvatarClickListener(this, it));
        avatar.setImageUrl(null, null);
        summary.setText(null);
        tagText.setVisibility(GONE);
        // the author's avatar, nickname and tag are filled in once the user info arrives
        loadAuthor(item.userId);
    }
}
