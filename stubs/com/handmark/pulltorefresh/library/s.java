package com.handmark.pulltorefresh.library;

// Stand-in for the pull-to-refresh library's single-callback refresh listener, under the short
// name its callers use.

import android.view.View;

/**
 * Called for a pull from either permitted end.
 */
public interface s<V extends View> {
    void a(PullToRefreshBase<V> refreshView);
}
