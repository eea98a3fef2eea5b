/*
 * Draws one notification row with avatar, thumbnail, title and quoted content, and attaches click
 * listeners to the avatar and to the row. bind runs on every getView, recycled rows included, so
 * it resets the images and listeners from the new item. Type 7 takes the question fields and opens
 * the question through MessageQuestionClickListener. Type 8 takes the talk fields and opens the
 * talk through MessageReplyClickListener. Any other type leaves title, content and thumbnail URL
 * null.
 */
package com.selnolio.zanzan.ui.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.data.NotificationItem;
import com.selnolio.zanzan.image.ImageLoaderHolder;
import com.selnolio.zanzan.ui.view.NetworkImageView;
import com.selnolio.zanzan.ui.view.ZZTextView;

class MessageItemView extends RelativeLayout {
    private NetworkImageView avatarImage;
    private NetworkImageView thumbImage;
    private ZZTextView titleText;
    private ZZTextView contentText;
    final MessageActivity activity;

    /**
     * activity is kept so the click listeners can reach the adapter and context; the item layout
     * is inflated into this view itself.
     */
    public MessageItemView(MessageActivity activity, Context context) {
        super(context);
        this.activity = activity;
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.message_list_item, this, true);
        initViews();
    }

    private void initViews() {
        this.avatarImage = ((NetworkImageView) findViewById(R.id.quest_image));

        this.titleText = (ZZTextView) findViewById(R.id.user_name);

        this.contentText = (ZZTextView) findViewById(R.id.message_content);

        this.thumbImage = ((NetworkImageView) findViewById(R.id.user_icon));
    }

    public void bind(NotificationItem item) {
        if (item != null) {
            // Both listeners are built for every item, but only the one matching the type is
            // attached further down.
            MessageReplyClickListener replyClickListener = new MessageReplyClickListener(this, item);
            MessageQuestionClickListener questionClickListener = new MessageQuestionClickListener(
                    this, item);
            this.avatarImage.setDefaultImageResId(R.drawable.placeholder_avatar_small);
            this.avatarImage.setCornerRadius(3);
            // A null or empty URL clears the image so a recycled row does not keep the previous
            // avatar; the placeholder is set first so something shows while loading.
            if ((item.avatarUrl != null) && (item.avatarUrl.length() > 0)) {
                this.avatarImage.setImageUrl(item.avatarUrl + "?imageView2/5/w/180/h/180/q/80",
                        ImageLoaderHolder.getInstance().getImageLoader());
            } else {
                this.avatarImage.setImageUrl(null, null);
            }
            this.avatarImage.setOnClickListener(new MessageImageClickListener(this, item));

            String content = null;
            String title = null;
            String imageUrl = null;
            // Types 7 and 8 are checked separately; an item of either type fills all three values
            // from the matching field group.
            if (item.type == 7) {
                imageUrl = item.questionThumbUrl;
                title = item.questionTitle;
                content = item.questionContent;
            }
            if (item.type == 8) {
                imageUrl = item.talkThumbUrl;
                title = item.talkTitle;
                content = item.talkContent;
            }
            // Same reset rule as the avatar: placeholder first, then either the suffixed URL or a
            // cleared image.
            this.thumbImage.setDefaultImageResId(R.drawable.placeholder_thumb);
            this.thumbImage.setCornerRadius(3);
            if ((imageUrl != null) && (imageUrl.length() > 0)) {
                this.thumbImage.setImageUrl(imageUrl + "?imageView2/5/w/180/h/180/q/80",
                        ImageLoaderHolder.getInstance().getImageLoader());
            } else {
                this.thumbImage.setImageUrl(null, null);
            }

            this.titleText.setTextContent(title);
            // The content is shown wrapped in double quotes.
            this.contentText.setTextContent("\"" + content + "\"");
            // type 7 opens the question, type 8 opens the talk
            if (item.type == 7) {
                setOnClickListener(questionClickListener);
            }
            if (item.type == 8) {
                setOnClickListener(replyClickListener);
            }
        }
    }
}
