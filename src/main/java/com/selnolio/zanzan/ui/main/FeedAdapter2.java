/*
 * Backs a list of FeedItemView2 tiles with a list of ContentItem objects that the adapter owns.
 * Callers fill it with replaceItems for a fresh page or addItems for a following page. getView
 * then binds each position, reusing a recycled FeedItemView2 or building a new one for the owning
 * fragment.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selnolio.zanzan.data.ContentItem;

import java.util.ArrayList;
import java.util.List;

class FeedAdapter2 extends BaseAdapter {
    final MainFeedFragment owner;
    private List<ContentItem> items = new ArrayList<ContentItem>();

    FeedAdapter2(MainFeedFragment owner) {
        this.owner = owner;
    }

    /**
     * Returns the last loaded item's id for use as a paging cursor, or -1 when the list is empty.
     */
    public long getLastItemId() {
        return items != null && items.size() > 0 ? items.get(items.size() - 1).id : -1;
    }

    /**
     * Neither list method calls notifyDataSetChanged, so callers must call it themselves for the
     * list to redraw.
     */
    public void replaceItems(List<ContentItem> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
    }

    public void addItems(List<ContentItem> list) {
        if (list != null) {
            items.addAll(list);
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FeedItemView2 itemView = null;
        if (convertView != null && (convertView instanceof FeedItemView2)) {
            itemView = (FeedItemView2) convertView;
        } else {
            itemView = new FeedItemView2(owner, owner.activity);
        }

        // bind data with view
        ContentItem item = items.get(position);
        itemView.bindItem(item);

        return itemView;
    }
}
