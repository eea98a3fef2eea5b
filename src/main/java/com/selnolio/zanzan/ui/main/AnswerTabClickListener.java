/*
 * Click handler set on answerTab: shows tab 1, the answers list, and allows pulling from both ends
 * so that tab can refresh and page.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;

class AnswerTabClickListener implements View.OnClickListener {
    final MainFeedFragment fragment;

    AnswerTabClickListener(MainFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.switchTab(1);
        fragment.gridView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
    }
}
