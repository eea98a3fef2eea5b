package com.huewu.pla.lib.a;

// Stand-in for the PLA multi-column list's item-click listener, under the short name its callers
// use.

import android.view.View;

/**
 * Called when an item of the list is clicked.
 */
public interface r {
    void a(n<?> parent, View view, int position, long id);
}
