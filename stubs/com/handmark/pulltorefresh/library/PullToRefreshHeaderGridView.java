package com.handmark.pulltorefresh.library;

// Stand-in for the pull-to-refresh library's header-grid widget: wraps a grid with header views
// (com.handmark.pulltorefresh.library.a.d).

import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.a.d;

/**
 * Pull-to-refresh around a GridView that shows header views above its cells.
 */
public class PullToRefreshHeaderGridView extends PullToRefreshBase<d> {

    public PullToRefreshHeaderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected d createRefreshableView(Context context, AttributeSet attrs) {
        return new d(context, attrs);
    }
}
