/*
 * Renders one starred-content row by inflating stared_item into itself and caching its child
 * views, then filling them from a ContentItem in bind. Each bind wires three click targets: the
 * whole row opens the talk screen, the thumbnail opens the gallery and the user name opens that
 * user's profile. The profile and talk listeners call bind again after changing the item, so bind
 * runs both from the adapter and after those clicks.
 */
package com.selnolio.zanzan.ui.mycontentlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.data.ContentItem;
import com.selnolio.zanzan.image.ImageLoaderHolder;
import com.selnolio.zanzan.ui.view.NetworkImageView;
import com.selnolio.zanzan.ui.view.ZZTextView;

class StaredItemView extends RelativeLayout {

    final StaredActivity activity;
    private NetworkImageView image;
    private TextView titleView;
    private TextView textView;
    private ImageView votingIcon;
    private ImageView markIcon;
    private ZZTextView quoteView;
    private ImageView hiddenIcon;

    public StaredItemView(StaredActivity activity, Context context) {
        super(context);

        this.activity = activity;

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.stared_item, this, true);

        bindViews();
    }

    private void bindViews() {
        image = (NetworkImageView) findViewById(R.id.gift_image);
        titleView = (TextView) findViewById(R.id.title_text);
        textView = (TextView) findViewById(R.id.item_text);
        votingIcon = (ImageView) findViewById(R.id.voting_icon);
        markIcon = (ImageView) findViewById(R.id.collect_icon);
        quoteView = (ZZTextView) findViewById(R.id.quote_text);
        hiddenIcon = (ImageView) findViewById(R.id.hide_icon);
    }

    /**
     * A null item leaves the row unchanged, with its previous content and listeners.
     */
    public void bind(ContentItem item) {
        if (item != null) {
            setOnClickListener(new StaredTalkClickListener(this, item));
            image.setDefaultImageResId(R.drawable.default_gift_image);
            image.setCornerRadius(3);
            if (item.imageUrl != null && item.imageUrl.length() > 0) {
                image.setImageUrl(item.imageUrl +"?imageView2/5/w/180/h/180/q/80", ImageLoaderHolder.getInstance().getImageLoader());
            } else {
                image.setImageUrl(null, null);

            }
            image.setOnClickListener(new StaredGalleryClickListener(this, item));

            titleView.setText(item.userName);
            titleView.setOnClickListener(new StaredProfileClickListener(this, item));

            textView.setText(item.questionText);
            // Each sign of vote sets its own icon, so a recycled row does not show the previous
            // item's vote.
            if (item.vote > 0) {
                votingIcon.setImageResource(R.drawable.voting_icon_good);
            }
            if (item.vote < 0) {
                votingIcon.setImageResource(R.drawable.voting_icon_bad);
            }
            if (item.vote == 0) {
                votingIcon.setImageResource(R.drawable.voting_icon);
            }
            // Both branches set the visibility, since a recycled row may still show the mark from
            // another item.
            if (item.starred > 0) {
                markIcon.setVisibility(View.VISIBLE);
            }else {
                markIcon.setVisibility(View.GONE);
            }
            // The comment is quoted only when it is non-empty and is not the literal text null in
            // any letter case. A comment of "NULL" or "" falls back to the item's content, so
            // content abc is shown as "abc" with quotes.
            if (item.comment != null && item.comment.length() > 0 && !item.comment.equalsIgnoreCase("null")) {
                quoteView.setTextContent("\"" + item.comment + "\"");
            } else {
                quoteView.setTextContent("\"" + item.content + "\"");
            }
            hiddenIcon.setVisibility(View.GONE);
        }
    }
}
