package com.handmark.pulltorefresh.library;

// Stand-in for the pull-to-refresh library's multi-column-list widget: wraps the PLA list stand-in
// (com.huewu.pla.lib.MultiColumnListView) and honours its touch filter.

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.huewu.pla.lib.MultiColumnListView;

/**
 * Pull-to-refresh around the multi-column list. A touch the list's filter refuses starts no pull.
 */
public class PullToRefreshMultiColumnListView extends PullToRefreshBase<MultiColumnListView> {

    public PullToRefreshMultiColumnListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected MultiColumnListView createRefreshableView(Context context, AttributeSet attrs) {
        return new MultiColumnListView(context, attrs);
    }

    @Override
    protected boolean acceptsTouch(MotionEvent ev) {
        // The filter gets the event in the list's own coordinates.
        MultiColumnListView list = getRefreshableView();
        float offsetX = 0;
        float offsetY = 0;
        View view = list;
        while (view != this) {
            offsetX += view.getLeft();
            offsetY += view.getTop();
            view = (View) view.getParent();
        }
        MotionEvent local = MotionEvent.obtain(ev);
        local.offsetLocation(-offsetX, -offsetY);
        boolean accepted = list.acceptsTouch(local);
        local.recycle();
        return accepted;
    }
}
