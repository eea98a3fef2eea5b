package com.handmark.pulltorefresh.library;

// Stand-in for the pull-to-refresh library's grid widget: wraps a real GridView.

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * Pull-to-refresh around a GridView.
 */
public class PullToRefreshGridView extends PullToRefreshBase<GridView> {

    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected GridView createRefreshableView(Context context, AttributeSet attrs) {
        return new InternalGridView(context, attrs, this);
    }

    /**
     * The inner grid; its empty view is shown by the wrapper.
     */
    static class InternalGridView extends GridView {
        private final PullToRefreshBase<?> owner;

        InternalGridView(Context context, AttributeSet attrs, PullToRefreshBase<?> owner) {
            super(context, attrs);
            this.owner = owner;
        }

        @Override
        public void setEmptyView(View emptyView) {
            owner.attachEmptyView(emptyView);
            super.setEmptyView(emptyView);
        }
    }
}
