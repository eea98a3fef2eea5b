/*
 * A compound view that inflates a question layout and shows a feed item's text and image, plus a
 * divider that callers can show or hide. bindQuestion sets the default image and clears the text
 * before binding. A feed with an image URL loads through the shared ImageLoader, while a null feed
 * or empty URL clears the image.
 */
package com.selnolio.zanzan.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.data.FeedItem;
import com.selnolio.zanzan.image.ImageLoaderHolder;

public class QuestionContentView extends RelativeLayout {

    private CircleLoadingNetworkImageView imageView;
    private TextView contentView;
    private View dividerView;

    public QuestionContentView(Context context) {
        super(context);
        initViews();
    }

    public QuestionContentView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initViews();
    }

    public QuestionContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.widget_question_content, this, true);
        contentView = (TextView) findViewById(R.id.question_text);
        imageView = (CircleLoadingNetworkImageView) findViewById(R.id.question_image);
        dividerView = findViewById(R.id.question_container_devider);
    }

    public void bindQuestion(final Context context, final FeedItem feed) {
        // Set on every bind, before any URL, so it applies to this item's load.
        imageView.setDefaultImageResId(R.color.nxtw_home_question_image_default);
        contentView.setText("");
        if (feed != null) {
            // Only a non-null, non-empty imageUrl starts a load. An empty string falls to the else
            // branch and clears the image.
            if (null != feed && null != feed.imageUrl && 0 < feed.imageUrl.length()) {
                // The same fixed query suffix is appended to every image URL before it goes to the
                // shared ImageLoader.
                imageView.setImageUrl(feed.imageUrl + "?imageView2/5/w/400/h/400/q/85", ImageLoaderHolder.getInstance().getImageLoader());
            } else {
                imageView.setImageUrl(null, null);
            }
            contentView.setText(feed.content);
            // A new QuestionImageListener with this view and the given context is attached on each
            // bind with a feed. A null feed leaves any earlier listener in place.
            imageView.setOnLoadListener(new QuestionImageListener(this, context));
        } else {
            imageView.setImageUrl(null, null);
        }
    }

    public void setDividerVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the divider's space, so hiding it does not shift the
        // layout.
        dividerView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

}
