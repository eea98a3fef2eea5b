/*
 * List adapter over FeedItem rows for a NearbyFragment: setItems and addItems fill the private
 * list, and getView renders each row as a reused or new FeedItemView bound to that item.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selnolio.zanzan.data.FeedItem;

import java.util.ArrayList;
import java.util.List;

public class FeedAdapter extends BaseAdapter{
    private List<FeedItem> items = new ArrayList<FeedItem>();

    public FeedAdapter(NearbyFragment fragment) {
        this.fragment = fragment;
    }

    final NearbyFragment fragment;

    /**
     * Returns the id of the last row, which serves as the paging cursor, or -1 when the list is
     * empty.
     */
    public long getLastItemId() {
        if (items != null && items.size() > 0) {
            return items.get(items.size() - 1).id;
        }
        return -1;
    }

    public FeedItem getItemAt(int i) {
        // Out-of-range positions, negative or at or past the size, yield null instead of throwing.
        if (items == null || items.size() <= i || i < 0) {

        } else {
            return items.get(i);
        }
        return null;
    }
    /**
     * Always notifies, even when the new list is null or empty, so the view clears.
     */
    public void setItems(List<FeedItem> list) {
        items.clear();
        if (list != null && list.size() > 0) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }
    /**
     * Null or empty input leaves the list and the view untouched, without a notification.
     */
    public void addItems(List<FeedItem> list) {
        if (list != null && list.size() > 0) {
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return (items == null ? 0 : items.size());
    }

    @Override
    public Object getItem(int i) {
        return getItemAt(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are row positions, not FeedItem ids.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        FeedItemView itemview;
        // A convertView of another type is not reused; a new view needs its fragment set, because
        // ItemUserInfoCallback passes it to the tag's click listener.
        if (view != null && (view instanceof FeedItemView)) {
            itemview = (FeedItemView) view;
        } else {
            itemview = new FeedItemView(fragment.context);
            itemview.fragment = fragment;
        }
        itemview.bind(items.get(position));
        return itemview;
    }
}
