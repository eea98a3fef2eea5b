package com.selnolio.zanzan.ui.main;

import android.view.View;

/**
 * On failure, does the same cleanup as TalkLoadListener and leaves the list unchanged.
 */
class TalkErrorListener implements com.a.a.u {
    final FeedListFragment owner;

    TalkErrorListener(FeedListFragment fragment) {
        owner = fragment;
    }

    @Override
    public void a(com.a.a.aa error) {
        owner.setLoading(false);
        owner.refreshList.setVisibility(View.VISIBLE);
        owner.refreshList.h();
    }
}
