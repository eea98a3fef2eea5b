/*
 * Click handler set on starTab: shows tab 2 and disables pull-to-refresh, since
 * PullRefreshListener2 reloads nothing for that tab.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;

class FeedTabClickListener implements View.OnClickListener {
    final MainFeedFragment fragment;

    FeedTabClickListener(MainFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.switchTab(2);
        fragment.gridView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.DISABLED);
    }
}
