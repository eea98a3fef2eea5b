/*
 * The library's PLA_AdapterView extends ViewGroup directly; this stub inherits ListView instead.
 */
package com.huewu.pla.lib.internal;

// Stand-in for the PLA multi-column list's adapter-view type, with its item-click listener; a
// ListView is enough here.

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;

/**
 * The adapter view of the multi-column list.
 */
public abstract class PLA_AdapterView<T extends Adapter> extends ListView {

    /**
     * Called when an item of the list is clicked.
     */
    public interface OnItemClickListener {
        void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id);
    }

    protected PLA_AdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
