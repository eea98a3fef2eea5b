/*
 * Row view for one chat message: it inflates talk_message_list_item once, keeping both a peer
 * frame and an own frame, and bind shows exactly one of them by comparing the message's user id
 * with the current user's uid. All later settings in bind go to the shown side's views only.
 */
package com.selnolio.zanzan.ui.talk;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.UserHelper;
import com.selnolio.zanzan.data.dbContent.LocalMessage;
import com.selnolio.zanzan.image.ImageLoaderHolder;
import com.selnolio.zanzan.ui.view.NetworkImageView;
import com.selnolio.zanzan.ui.view.ZZTextView;
import com.selnolio.zanzan.util.CommonUtils;

/**
 * One message row: the time, then the message on the other user's side or on the current user's
 * side, with a progress mark while sending (status 2) and a failed mark (status 3).
 */
class TalkMessageItemView extends LinearLayout {
    private TextView timeView;
    private View otherFrame;
    private NetworkImageView otherIcon;
    private ZZTextView otherMessage;
    private View otherProgress;
    private View otherFailed;
    private View mineFrame;
    private NetworkImageView mineIcon;
    private ZZTextView mineMessage;
    private View mineProgress;
    private View mineFailed;

    TalkMessageItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.talk_message_list_item, this, true);
        this.timeView = (TextView) findViewById(R.id.message_time);
        this.otherFrame = findViewById(R.id.message_other);
        this.otherIcon = (NetworkImageView) findViewById(R.id.other_user_icon);
        this.otherMessage = (ZZTextView) findViewById(R.id.other_user_message);
        this.otherProgress = findViewById(R.id.other_user_message_progress);
        this.otherFailed = findViewById(R.id.other_user_message_failed);
        this.mineFrame = findViewById(R.id.message_mine);
        this.mineIcon = (NetworkImageView) findViewById(R.id.my_user_icon);
        this.mineMessage = (ZZTextView) findViewById(R.id.my_user_message);
        this.mineProgress = findViewById(R.id.my_user_message_progress);
        this.mineFailed = findViewById(R.id.my_user_message_failed);
    }

    /**
     * Sets every visible part from message, since the row may have shown another message before;
     * status 2 shows the chosen side's progress mark, status 3 its failed mark, and any other
     * status neither.
     */
    void bind(LocalMessage message) {
        // Decided again on each bind, because the adapter reuses rows for messages of either side.
        boolean mine = message.getUserId() == UserHelper.loadUserInfo().uid;
        this.timeView.setText(CommonUtils.formatTimeAgo(message.getMessageTime()));
        // Both frames are set on every bind so a recycled row never shows both sides; the hidden
        // side's marks keep old values but stay unseen inside the gone frame.
        this.otherFrame.setVisibility(mine ? View.GONE : View.VISIBLE);
        this.mineFrame.setVisibility(mine ? View.VISIBLE : View.GONE);
        NetworkImageView icon = mine ? this.mineIcon : this.otherIcon;
        icon.setDefaultImageResId(R.drawable.img_default_load);
        icon.setCornerRadius(3);
        if (message.getUserIcon() != null && message.getUserIcon().length() > 0) {
            icon.setImageUrl(message.getUserIcon() + "?imageView2/5/w/180/h/180/q/80",
                    ImageLoaderHolder.getInstance().getImageLoader());
        } else {
            // An empty icon clears any request left from the row's previous message and shows the
            // default image instead of the old avatar.
            icon.setImageUrl(null, null);
        }
        (mine ? this.mineMessage : this.otherMessage).setTextContent(message.getMessageContent());
        (mine ? this.mineProgress : this.otherProgress).setVisibility(message.getStatus() == 2 ? View.VISIBLE : View.GONE);
        (mine ? this.mineFailed : this.otherFailed).setVisibility(message.getStatus() == 3 ? View.VISIBLE : View.GONE);
    }
}
