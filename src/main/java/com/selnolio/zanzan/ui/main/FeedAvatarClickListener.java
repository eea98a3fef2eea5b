/*
 * Opens the profile screen of a feed item's author from the FeedItemView's own context; the
 * onClick parameter shadows the field, hence this.view.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;

import com.selnolio.zanzan.data.FeedItem;
import com.selnolio.zanzan.ui.personal.NewPersonalProfileActivity;

class FeedAvatarClickListener implements View.OnClickListener {
    final FeedItemView view;
    final FeedItem item;

    FeedAvatarClickListener(FeedItemView view, FeedItem item) {
        this.view = view;
        this.item = item;
    }

    @Override
    public void onClick(View view) {

        NewPersonalProfileActivity.open(this.view.context, item.userId, 0);
    }
}
