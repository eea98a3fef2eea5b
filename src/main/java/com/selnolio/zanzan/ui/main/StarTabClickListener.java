/*
 * Click handler set on feedTab: shows tab 0, the questions list, and allows pulling from both ends
 * so it can refresh and page.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;

class StarTabClickListener implements View.OnClickListener {
    final MainFeedFragment fragment;

    StarTabClickListener(MainFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.switchTab(0);
        fragment.gridView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
    }
}
