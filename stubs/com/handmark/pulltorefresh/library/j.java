package com.handmark.pulltorefresh.library;

// Stand-in for the pull-to-refresh library's last-item-visible listener, under the short name its
// callers use.

/**
 * Called when the last item of the list becomes visible.
 */
public interface j {
    void a();
}
