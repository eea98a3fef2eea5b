package com.handmark.pulltorefresh.library.a;

// Stand-in for the pull-to-refresh library's header grid view (the refreshable view of
// PullToRefreshHeaderGridView), under the short name its callers use.

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;

/**
 * A GridView with header views: each header takes a full row above the cells, and the headers stay
 * shown while no adapter is set.
 */
public class d extends GridView {

    private final ArrayList<HeaderFrame> headers = new ArrayList<HeaderFrame>();
    private final HeaderAdapter headerAdapter = new HeaderAdapter();
    /** The column count the header rows were laid out for. */
    private int columns = 1;

    public d(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds a header view (addHeaderView); the view must have no parent.
     */
    public void a(View header) {
        HeaderFrame frame = new HeaderFrame(getContext());
        frame.addView(header);
        headers.add(frame);
        if (getAdapter() != headerAdapter) {
            super.setAdapter(headerAdapter);
        } else {
            headerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        headerAdapter.setItems(adapter);
        if (headers.isEmpty()) {
            super.setAdapter(adapter);
        } else {
            super.setAdapter(headerAdapter);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measured = Math.max(1, getNumColumns());
        if (measured != columns) {
            columns = measured;
            if (getAdapter() == headerAdapter) {
                headerAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Holds one header and measures it at the grid's full inner width; when its height changes,
     * the rows are laid out again so the fillers of its row take the new height.
     */
    private class HeaderFrame extends FrameLayout {
        HeaderFrame(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int full = d.this.getMeasuredWidth() - d.this.getPaddingLeft() - d.this.getPaddingRight();
            int width = Math.max(full, MeasureSpec.getSize(widthMeasureSpec));
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            if (h != oldh) {
                d.this.post(headerAdapter::notifyDataSetChanged);
            }
        }
    }

    /**
     * Fills the rest of a header's row, as tall as the header, and draws nothing.
     */
    private static class RowFiller extends View {
        private final View header;

        RowFiller(Context context, View header) {
            super(context);
            this.header = header;
            setVisibility(INVISIBLE);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), header.getMeasuredHeight());
        }
    }

    /**
     * One row per header (the header in the first cell, fillers after it), then the items.
     */
    private class HeaderAdapter extends BaseAdapter {
        private ListAdapter items;
        private final DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        };

        void setItems(ListAdapter adapter) {
            if (items != null) {
                items.unregisterDataSetObserver(observer);
            }
            items = adapter;
            if (items != null) {
                items.registerDataSetObserver(observer);
            }
        }

        private int headerCells() {
            return headers.size() * columns;
        }

        @Override
        public int getCount() {
            return headerCells() + (items == null ? 0 : items.getCount());
        }

        @Override
        public Object getItem(int position) {
            return position < headerCells() ? null : items.getItem(position - headerCells());
        }

        @Override
        public long getItemId(int position) {
            return position < headerCells() ? -1 : items.getItemId(position - headerCells());
        }

        @Override
        public boolean hasStableIds() {
            return items != null && items.hasStableIds();
        }

        @Override
        public int getViewTypeCount() {
            return items == null ? 1 : Math.max(1, items.getViewTypeCount());
        }

        @Override
        public int getItemViewType(int position) {
            // Header cells are never recycled into other positions.
            return position < headerCells()
                    ? AdapterView.ITEM_VIEW_TYPE_IGNORE : items.getItemViewType(position - headerCells());
        }

        @Override
        public boolean areAllItemsEnabled() {
            return headers.isEmpty() && (items == null || items.areAllItemsEnabled());
        }

        @Override
        public boolean isEnabled(int position) {
            return position >= headerCells() && items.isEnabled(position - headerCells());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position < headerCells()) {
                HeaderFrame header = headers.get(position / columns);
                return position % columns == 0 ? header : new RowFiller(parent.getContext(), header);
            }
            return items.getView(position - headerCells(), convertView, parent);
        }
    }
}
