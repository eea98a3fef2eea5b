/*
 * Adapter for the starred list of ContentItems, filled by StaredLoadListener through replaceItems
 * or appendItems. getView reuses a row when it is already a StaredItemView, otherwise builds one,
 * and binds the item at that position.
 */
package com.selnolio.zanzan.ui.mycontentlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selnolio.zanzan.data.ContentItem;

import java.util.ArrayList;
import java.util.List;

class StaredAdapter extends BaseAdapter {

    final StaredActivity activity;
    private List<ContentItem> items = new ArrayList<ContentItem>();
    StaredAdapter(StaredActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * The last item's id is the paging cursor for pull-up; an empty list returns -1, which
     * StaredRefreshListener treats as no next page.
     */
    public long getLastItemId() {
        return items != null && items.size() > 0 ? items.get(items.size() - 1).id : -1;
    }

    /**
     * Clearing first means a null list leaves the adapter empty rather than keeping old rows.
     */
    public void replaceItems(List<ContentItem> newItems) {
        items.clear();
        if (newItems != null)
            items.addAll(newItems);
    }

    public void appendItems(List<ContentItem> appendItems) {
        if (appendItems != null)
            items.addAll(appendItems);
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
        StaredItemView itemView = null;
        if (convertView != null && convertView instanceof StaredItemView) {
            itemView = (StaredItemView) convertView;
        } else {
            itemView = new StaredItemView(activity, activity.context);
        }

        itemView.bind(items.get(position));

        return itemView;
    }
}
