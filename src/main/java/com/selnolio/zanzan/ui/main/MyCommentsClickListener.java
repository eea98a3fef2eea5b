/*
 * Click listener of the comments row in MainFeedFragment; it uses the fragment's context, which
 * onAttach set to the hosting activity.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;

import com.selnolio.zanzan.ui.mycontentlist.CommentListActivity;

class MyCommentsClickListener implements View.OnClickListener {
    final MainFeedFragment fragment;

    MyCommentsClickListener(MainFeedFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Opens the full list of the user's comments (CommentListActivity) from the header row.
     */
    @Override
    public void onClick(View v) {
        CommentListActivity.start(fragment.context);
    }
}
