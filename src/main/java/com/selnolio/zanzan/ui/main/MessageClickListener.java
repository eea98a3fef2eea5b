/*
 * Opens the message screen from the owning feed fragment's activity when its view is clicked.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;

import com.selnolio.zanzan.ui.message.MessageActivity;

class MessageClickListener implements View.OnClickListener {
    final FeedListFragment owner;

    MessageClickListener(FeedListFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        MessageActivity.start(owner.activity);
    }
}
