package com.huewu.pla.lib.a;

// Stand-in for the PLA multi-column list's adapter-view type, under the short name its callers use;
// a ListView is enough here.

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Adapter;
import android.widget.ListView;

/**
 * The adapter view of the multi-column list.
 */
public abstract class n<T extends Adapter> extends ListView {

    protected n(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
