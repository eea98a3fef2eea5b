/*
 * Attached to a whole FeedItemView, it opens the question detail screen for the bound item,
 * passing both its id and the item itself, from the row view's context.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;

import com.selnolio.zanzan.data.FeedItem;
import com.selnolio.zanzan.ui.questiondetail.ExploreQuestionDetailActivity;

class FeedItemClickListener implements View.OnClickListener {
    final FeedItemView view;
    final FeedItem item;

    FeedItemClickListener(FeedItemView view, FeedItem item) {
        this.view = view;
        this.item = item;
    }

    @Override
    public void onClick(View view) {

        ExploreQuestionDetailActivity.start(this.view.context, item.id, item);

    }
}
