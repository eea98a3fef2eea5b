/*
 * Fills a FeedItemView's author area from a user-info response: avatar, nickname, an optional
 * clickable tag and the gender icon.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.data.JsonParser;
import com.selnolio.zanzan.data.QuestionDetail;
import com.selnolio.zanzan.image.ImageLoaderHolder;

class ItemUserInfoCallback implements com.android.volley.Response.Listener<String> {
    final FeedItemView view;

    ItemUserInfoCallback(FeedItemView view) {
        this.view = view;
    }

    @Override
    public void onResponse(String userInfo) {
        QuestionDetail detail = JsonParser.parseUserProfile(userInfo);
        // A response that parses to null changes nothing, so the view keeps the blank author area
        // set by bind.
        if (detail != null) {

            view.avatar.setDefaultImageResId(R.drawable.img_avatar_default);
            if (detail.avatar != null && detail.avatar.length() > 0) {
                view.avatar.setImageUrl(detail.avatar + "?imageView2/5/w/180/h/180/q/80", ImageLoaderHolder.getInstance().getImageLoader());
            } else {
                view.avatar.setImageUrl(null, null);
            }

            view.summary.setText(detail.nickname);
            // The tag is shown and linked to the view's NearbyFragment only when it is non-empty;
            // otherwise it is hidden again.
            if (detail.tag != null && detail.tag.length() > 0) {
                view.tagText.setVisibility(View.VISIBLE);
                view.tagText.setText(detail.tag);
                view.tagText.setOnClickListener(new LabelClickListener(view.fragment, detail.tagId, detail.tag));
            } else {
                view.tagText.setVisibility(View.GONE);
            }
            view.genderIcon.setVisibility(View.VISIBLE);
            // Only gender 1 maps to the male icon; any other value, including 0, shows the female
            // icon.
            view.genderIcon.setImageResource(detail.gender == 1 ? R.drawable.icon_male : R.drawable.icon_female);

        }
    }
}
