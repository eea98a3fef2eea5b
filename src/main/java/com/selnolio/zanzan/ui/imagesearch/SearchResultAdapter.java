/*
 * In-memory list adapter for search results, filled by SearchResponseListener through setItems for
 * a first page and addItems for later pages. Neither setter notifies the grid, so callers must
 * call notifyDataSetChanged afterwards; clear notifies by itself. getView reuses a recycled
 * SearchResultItemView when one is passed in and binds the GalleryImage at that position.
 */
package com.selnolio.zanzan.ui.imagesearch;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selnolio.zanzan.data.GalleryImage;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends BaseAdapter {

    private List<GalleryImage> items;
    private Context context;

    public SearchResultAdapter(Context context) {
        this.items = new ArrayList<>();
        this.context = context;
    }

    public void clear() {
        if (this.items != null) {
            this.items.clear();
        }
        notifyDataSetChanged();
    }

    public void setItems(List<GalleryImage> images) {
        items.clear();
        // A null images list leaves the adapter empty after the clear above.
        if (items != null && images != null) {
            items.addAll(images);
        }
    }

    public void addItems(List<GalleryImage> images) {
        // Appends after the existing items, so positions already shown keep their data.
        if (items != null && images != null) {
            items.addAll(images);
        }
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable across clear or setItems.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        final SearchResultItemView itemView;

        // Any other kind of recycled view is ignored and a new cell is created.
        if (view != null && view instanceof SearchResultItemView) {
            itemView = (SearchResultItemView) view;
        } else {
            itemView = new SearchResultItemView(context);
        }

        itemView.setData(items.get(position));
        return itemView;
    }
}
