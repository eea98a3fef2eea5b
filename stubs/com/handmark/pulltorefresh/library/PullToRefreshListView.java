package com.handmark.pulltorefresh.library;

// Stand-in for the pull-to-refresh library's list widget: wraps a real ListView.

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * Pull-to-refresh around a ListView; also reports when the last item becomes visible.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    private OnLastItemVisibleListener onLastItemVisibleListener;
    private boolean lastItemVisible = false;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        return new InternalListView(context, attrs, this);
    }

    /**
     * The listener is called each time the last adapter item comes into view while scrolling.
     */
    public final void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
        onLastItemVisibleListener = listener;
        // Replaces any scroll listener on the inner list and fires as the last item scrolls into
        // view, while the library forwards the app's scroll listener and calls this when scrolling
        // comes to rest with the last item visible.
        getRefreshableView().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                    int totalItemCount) {
                boolean visible = totalItemCount > 0 && visibleItemCount > 0
                        && firstVisibleItem + visibleItemCount >= totalItemCount;
                boolean cameIntoView = visible && !lastItemVisible;
                lastItemVisible = visible;
                if (cameIntoView && onLastItemVisibleListener != null) {
                    onLastItemVisibleListener.onLastItemVisible();
                }
            }
        });
    }

    /**
     * The inner list; its empty view is shown by the wrapper.
     */
    static class InternalListView extends ListView {
        private final PullToRefreshBase<?> owner;

        InternalListView(Context context, AttributeSet attrs, PullToRefreshBase<?> owner) {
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
