package com.selnolio.zanzan.ui.main;

/**
 * Errors are dropped, so the header keeps the state it last had.
 */
class IgnoreErrorListener implements com.a.a.u {
    final FeedListFragment owner;

    IgnoreErrorListener(FeedListFragment fragment) {
        owner = fragment;
    }

    @Override
    public void a(com.a.a.aa error) {
    }
}
