package com.huewu.pla.lib;

// Stand-in for the PLA multi-column list's touch filter, under the short name its callers use.

import android.view.MotionEvent;

/**
 * Returns false for a touch that the list and its pull-to-refresh wrapper must leave alone.
 */
public interface g {
    boolean a(MotionEvent ev);
}
