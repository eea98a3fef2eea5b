/*
 * Opens the visitor list screen from the owning feed fragment's activity when its view is clicked.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;

import com.selnolio.zanzan.ui.visitors.VisitorListActivity;

class VisitorClickListener implements View.OnClickListener {
    final FeedListFragment owner;

    VisitorClickListener(FeedListFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        VisitorListActivity.start(owner.activity);
    }
}
