/*
 * Row view for one friend request, showing the avatar, the name and either an accept button or a
 * status label. bind stores the FriendApply in request and sets the children from it, including
 * click listeners for the avatar and the accept button. An accept goes from acceptRequest to
 * AcceptRequestCallback and then to setStatus, which calls bind again to swap the button for the
 * label. getUid needs bind to have run first.
 */
package com.selnolio.zanzan.ui.friends.add;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnolio.zanzan.ContactCache;
import com.selnolio.zanzan.R;
import com.selnolio.zanzan.api.RequestApi;
import com.selnolio.zanzan.data.FriendApply;
import com.selnolio.zanzan.image.ImageLoaderHolder;
import com.selnolio.zanzan.ui.view.NetworkImageView;

public class FriendRequestItemView extends RelativeLayout {

    public FriendApply request;

    private NetworkImageView avatar;
    private TextView nameText;
    private TextView statusText;
    private TextView acceptButton;

    public FriendRequestItemView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root and attach set to true nests the row layout inside this view
        // before initViews looks up the children.
        inflater.inflate(R.layout.item_friend_request, this, true);
        initViews();
    }

    private void initViews() {
        avatar = (NetworkImageView) findViewById(R.id.contact_item_avatar);
        nameText = (TextView) findViewById(R.id.contact_item_nickname);
        acceptButton = (TextView) findViewById(R.id.apply_accept);
        statusText = (TextView) findViewById(R.id.apply_status);
    }

    void acceptRequest(long requesterUid) {
        RequestApi.approveFriend(requesterUid,
                new AcceptRequestCallback(this), null);
    }

    public void bind(FriendApply apply) {
        // A null apply returns early, leaving the previous request and listeners in place.
        if (apply == null) {
            return;
        }
        this.request = apply;
        avatar.setCornerRadius(3);
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        avatar.setDefaultImageResId(R.drawable.default_avatar_img);
        if (request.avatarUrl != null && request.avatarUrl.length() > 0) {
            avatar.setImageUrl(request.avatarUrl + "?imageView2/5/w/180/h/180/q/80",
                    ImageLoaderHolder.getInstance().getImageLoader());
        } else {
            avatar.setImageUrl(null, null);
        }

        // New listeners are set on every bind. They read request when clicked, so they act on the
        // request bound at that moment.
        avatar.setOnClickListener(new RequestAvatarClickListener(this));

        // A note name from ContactCache takes the place of the requester's user name when one
        // exists.
        String nameNote = ContactCache.getNoteName(request.uid);
        if (nameNote == null) {
            nameNote = request.userName;
        } else {
            nameNote = ContactCache.getNoteName(request.uid);
        }
        nameText.setText(nameNote);

        acceptButton.setOnClickListener(new AcceptRequestClickListener(this));
        // -1 marks a request that has not been accepted yet
        if (request.status == -1) {
            acceptButton.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.GONE);
        } else {
            // Any other status, including the 0 set by setStatus, hides the button and shows the
            // status label.
            acceptButton.setVisibility(View.GONE);
            statusText.setVisibility(View.VISIBLE);
        }

    }

    public long getUid() {
        return request.uid;
    }

    public void setStatus(boolean accepted) {
        // Only a pending request (status below 0) changes, and only when accepted is true. A
        // second call does nothing because the status is then 0.
        if (request != null && request.status < 0 && accepted) {
            request.status = 0;

            // Rebinding applies the new status to the visibility of the button and the label.
            bind(request);
        }
    }
}
