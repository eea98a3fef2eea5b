/*
 * List row view that inflates talk_list_item once and fills it from a Talk in bind; the getters
 * then answer from the Talk and participant chosen there, and click handlers read them back. Until
 * bind has run with a non-null talk, the getters give "" and -1.
 */
package com.selnolio.zanzan.ui.talk;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnolio.zanzan.ContactCache;
import com.selnolio.zanzan.R;
import com.selnolio.zanzan.UserHelper;
import com.selnolio.zanzan.data.Talk;
import com.selnolio.zanzan.data.TalkParticipant;
import com.selnolio.zanzan.image.ImageLoaderHolder;
import com.selnolio.zanzan.ui.view.NetworkImageView;
import com.selnolio.zanzan.ui.view.ZZTextView;
import com.selnolio.zanzan.util.CommonUtils;

/**
 * One conversation row: the other participant's avatar and name, the last message, its time and
 * the unread count. Used by both talk lists (TalkListActivity and the talk tab).
 */
public class TalkListItemView extends RelativeLayout {
    private NetworkImageView avatarView;
    private TextView nameView;
    private TextView timeView;
    private ZZTextView contentView;
    private TextView unreadView;
    /**
     * The Talk last bound; clearUnread writes to this same object.
     */
    private Talk talk;
    /**
     * The participant picked in bind; null when the talk has no participants.
     */
    private TalkParticipant target;

    public TalkListItemView(Activity activity) {
        super(activity);
        LayoutInflater.from(activity).inflate(R.layout.talk_list_item, this, true);
        this.avatarView = (NetworkImageView) findViewById(R.id.talk_user_icon);
        this.nameView = (TextView) findViewById(R.id.talk_user_name);
        this.timeView = (TextView) findViewById(R.id.talk_time);
        this.contentView = (ZZTextView) findViewById(R.id.talk_content);
        this.unreadView = (TextView) findViewById(R.id.talk_unread_count);
    }

    /**
     * The row shows the first participant who is not the current user. A null talk changes
     * nothing.
     */
    public void bind(Talk talk) {
        if (talk == null) {
            return;
        }
        this.talk = talk;
        this.target = null;
        long me = UserHelper.loadUserInfo().uid;
        if (talk.participants != null) {
            for (TalkParticipant participant : talk.participants) {
                // Keeps moving on while the held participant is the current user. With
                // participants [me, A, B] it takes me, then A, then keeps A; if every participant
                // is the current user, the last one stays.
                if (this.target == null || this.target.id == me) {
                    this.target = participant;
                }
            }
        }
        this.avatarView.setDefaultImageResId(R.drawable.img_default_load);
        this.avatarView.setCornerRadius(3);
        if (this.target != null && this.target.image != null && this.target.image.length() > 0) {
            this.avatarView.setImageUrl(this.target.image + "?imageView2/5/w/180/h/180/q/80",
                    ImageLoaderHolder.getInstance().getImageLoader());
        } else {
            // An empty image calls setImageUrl(null, null), which cancels a request left from an
            // earlier bind of this recycled row and shows the default image.
            this.avatarView.setImageUrl(null, null);
        }
        this.nameView.setText(getTalkTargetName());
        this.timeView.setText(CommonUtils.formatTimeAgo(talk.lastTime));
        this.contentView.setTextContent(talk.lastMessage == null ? "" : talk.lastMessage);
        showUnread();
    }

    private void showUnread() {
        if (this.talk.newCount > 0) {
            // Counts above 99 are capped in the badge: 100 shows "99+", 7 shows "7".
            this.unreadView.setText(this.talk.newCount > 99 ? "99+" : String.valueOf(this.talk.newCount));
            this.unreadView.setVisibility(View.VISIBLE);
        } else {
            this.unreadView.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the unread count of the bound talk, as after opening it.
     */
    public void clearUnread() {
        if (this.talk != null) {
            this.talk.newCount = 0;
            showUnread();
        }
    }

    public long getTalkId() {
        // -1 marks a row with no talk bound yet.
        return this.talk == null ? -1L : this.talk.talkId;
    }

    /**
     * The other participant's remark name if one is saved, else the name.
     */
    public String getTalkTargetName() {
        if (this.target == null) {
            return "";
        }
        // Looked up on each call, so a remark saved after bind is picked up by the next caller.
        String note = ContactCache.getNoteName(this.target.id);
        return note != null ? note : this.target.name;
    }

    public long getTalkTargetUid() {
        return this.target == null ? -1L : this.target.id;
    }
}
