package com.huewu.pla.lib;

// Stand-in for the PLA multi-column list view: a plain ListView (one column) with the list's
// item-click listener and touch filter.

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.huewu.pla.lib.internal.PLA_AdapterView;

/**
 * The multi-column list, shown as a single-column ListView.
 */
public class MultiColumnListView extends PLA_AdapterView<ListAdapter> {

    private g touchFilter;

    public MultiColumnListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        if (listener == null) {
            super.setOnItemClickListener(null);
            return;
        }
        super.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onItemClick(MultiColumnListView.this, view, position, id);
            }
        });
    }

    /**
     * Sets the filter asked before the list or its wrapper takes a touch.
     */
    public void setOnTouchRefreshableViewListener(g filter) {
        touchFilter = filter;
    }

    /**
     * Whether the filter lets the list (and a pull) take this touch, in the list's coordinates.
     */
    public boolean acceptsTouch(MotionEvent ev) {
        return touchFilter == null || touchFilter.a(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return acceptsTouch(ev) && super.onInterceptTouchEvent(ev);
    }
}
