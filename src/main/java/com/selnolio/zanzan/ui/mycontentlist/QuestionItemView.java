/*
 * Renders one question row: the constructor inflates the question_item layout into itself and
 * caches its child views, and bind fills them from a FeedItem. Each bind also installs fresh click
 * listeners, one on the thumbnail for the gallery and one on the whole row for the detail screen.
 * This matters because the adapter recycles rows for different items.
 */
package com.selnolio.zanzan.ui.mycontentlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.data.FeedItem;
import com.selnolio.zanzan.image.ImageLoaderHolder;
import com.selnolio.zanzan.ui.view.NetworkImageView;

class QuestionItemView extends RelativeLayout {

    final QuestionListActivity activity;
    private NetworkImageView image;
    private TextView titleView;
    private TextView goodRatioView;
    private TextView badRatioView;
    private TextView totalView;
    private ImageView badgeView;

    public QuestionItemView(QuestionListActivity activity, Context context) {
        super(context);

        this.activity = activity;

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.question_item, this, true);

        bindViews();
    }

    private void bindViews() {
        image = (NetworkImageView) findViewById(R.id.gift_image);
        titleView = (TextView) findViewById(R.id.item_text);
        goodRatioView = (TextView) findViewById(R.id.ratio1);
        badRatioView = (TextView) findViewById(R.id.ratio2);
        totalView = (TextView) findViewById(R.id.count);
        badgeView = (ImageView) findViewById(R.id.help_count_bg);
    }

    /**
     * A null item leaves the row as it was, including any values and listeners from a previous
     * item.
     */
    public void bind(FeedItem item) {
        if (item != null) {
            image.setDefaultImageResId(R.drawable.default_gift_image);
            image.setCornerRadius(3);
            // A null or empty URL takes the else branch, which calls setImageUrl with nulls.
            if (item.imageUrl != null && item.imageUrl.length() > 0) {
                image.setImageUrl(item.imageUrl +"?imageView2/5/w/180/h/180/q/80", ImageLoaderHolder.getInstance().getImageLoader());
            } else {
                image.setImageUrl(null, null);

            }
            image.setOnClickListener(new QuestionImageClickListener(this, item));

            titleView.setText(item.title);

            // Percentages count only good and bad votes, and the bad share is the remainder, so
            // the two sum to 100 when there are votes: good 1 and bad 2 give 100/3 = 33 and 67.
            // With no votes both show 0%.
            int voteCount = item.goodCount + item.badCount;
            int goodPercent = 0;
            int badPercent = 0;
            if(voteCount > 0) {
                goodPercent = item.goodCount*100 / voteCount;
                badPercent = 100 - goodPercent;
            }
            goodRatioView.setText(String.valueOf(goodPercent) + "%");
            badRatioView.setText(String.valueOf(badPercent) + "%");

            // Unlike the percentages, the total also includes neutral votes.
            totalView.setText(String.valueOf(item.goodCount + item.badCount + item.neutralCount));

            setOnClickListener(new QuestionDetailClickListener(this, item));
        }
    }
}
