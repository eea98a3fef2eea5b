/*
 * Opens StaredActivity from the fragment's context when the bottom area of the profile header is
 * clicked.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;

import com.selnolio.zanzan.ui.mycontentlist.StaredActivity;

class StaredClickListener implements View.OnClickListener {
    final MainFeedFragment fragment;

    StaredClickListener(MainFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        StaredActivity.start(fragment.context);
    }
}
