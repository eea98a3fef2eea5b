/*
 * Row view for one friend in the friends list. The constructor inflates the row layout into itself
 * and caches the avatar and name views, and bind fills them from a Friend. The bound Friend stays
 * in info so click handlers can read its uid and name later, which means getUid and getUserName
 * need bind to have run first.
 */
package com.selnolio.zanzan.ui.friends;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnolio.zanzan.ContactCache;
import com.selnolio.zanzan.R;
import com.selnolio.zanzan.data.Friend;
import com.selnolio.zanzan.image.ImageLoaderHolder;
import com.selnolio.zanzan.ui.view.NetworkImageView;

public class FriendItemView extends RelativeLayout {

    public Friend info;

    private NetworkImageView avatar;
    private TextView nameText;

    public FriendItemView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as root with attachToRoot true nests the inflated layout inside this view,
        // so initViews can find the children by id.
        inflater.inflate(R.layout.item_friend, this, true);
        initViews();
    }

    private void initViews() {
        avatar = (NetworkImageView) findViewById(R.id.contact_item_avatar);
        nameText = (TextView) findViewById(R.id.contact_item_nickname);
    }

    /**
     * A null friend returns early and leaves the view showing whatever it was last bound to, which
     * matters because the adapter reuses row views.
     */
    public void bind(Friend friend) {
        if (friend == null) {
            return;
        }
        this.info = friend;
        avatar.setCornerRadius(3);
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        avatar.setDefaultImageResId(R.drawable.default_avatar_img);
        // A fixed query suffix is appended to a non-empty URL; with no URL, null is passed in
        // place of both the URL and the loader.
        if (info.avatarUrl != null && info.avatarUrl.length() > 0) {
            avatar.setImageUrl(info.avatarUrl + "?imageView2/5/w/180/h/180/q/80",
                    ImageLoaderHolder.getInstance().getImageLoader());
        } else {
            avatar.setImageUrl(null, null);
        }

        // A note name from ContactCache wins over the friend's own user name, which is used only
        // when no note name is found.
        String nameNote = ContactCache.getNoteName(info.uid);
        if (nameNote == null) {
            nameNote = info.userName;
        } else {
            nameNote = ContactCache.getNoteName(info.uid);
        }
        nameText.setText(nameNote);
    }

    public long getUid() {
        return info.uid;
    }

    public String getUserName() {
        return info.userName;
    }

}
