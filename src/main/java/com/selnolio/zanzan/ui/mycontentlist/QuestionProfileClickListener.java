/*
 * Clears the item's unread count, opens the personal profile of the item's user, then passes the
 * changed item back to the CommentItemView's bind.
 */
package com.selnolio.zanzan.ui.mycontentlist;

import android.view.View;

import com.selnolio.zanzan.data.ContentItem;
import com.selnolio.zanzan.ui.personal.NewPersonalProfileActivity;

class QuestionProfileClickListener implements View.OnClickListener{

    final CommentItemView itemView;
    final ContentItem item;

    QuestionProfileClickListener(CommentItemView itemView, ContentItem item){
        this.itemView = itemView;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        item.unreadCount = 0;
        NewPersonalProfileActivity.open(itemView.activity.context, item.userId, 0);
        itemView.bind(item);
    }
}
