package com.selnolio.zanzan.ui.mycontentlist;

import android.view.View;

import com.selnolio.zanzan.data.ContentItem;
import com.selnolio.zanzan.ui.personal.NewPersonalProfileActivity;

class QuestionProfileClickListener implements View.OnClickListener{

    final CommentItemView adapter;
    final ContentItem item;

    QuestionProfileClickListener(CommentItemView adapter, ContentItem item){
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Unread is cleared before opening the poster's profile. The row is then rebound so it no
        // longer shows the unread state.
        item.unreadCount = 0;
        NewPersonalProfileActivity.open(adapter.activity.context, item.userId, 0);
        adapter.bind(item);
    }
}
