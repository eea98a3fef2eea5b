/*
 * Backs a list of FeedItem rows. A load listener fills the private list through replaceItems or
 * appendItems, and the list widget then asks for the count and calls getView. getView reuses or
 * creates a QuestionItemView and binds the item at that position. getLastItemId exposes the id of
 * the last row, which the refresh listener uses as the cursor for the next page.
 */
package com.selnolio.zanzan.ui.mycontentlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selnolio.zanzan.data.FeedItem;

import java.util.ArrayList;
import java.util.List;

class QuestionAdapter extends BaseAdapter {

    final QuestionListActivity activity;
    private List<FeedItem> items = new ArrayList<FeedItem>();
    public QuestionAdapter(QuestionListActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Returns -1 when the list is empty, so a caller that tests for a positive id requests no
     * further page.
     */
    public long getLastItemId() {
        return items != null && items.size() > 0 ? items.get(items.size() - 1).id : -1;
    }

    public void replaceItems(List<FeedItem> newItems) {
        items.clear();
        if (newItems != null)
            items.addAll(newItems);
    }

    public void appendItems(List<FeedItem> appendItems) {
        if (appendItems != null)
            items.addAll(appendItems);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();

        de.greenrobot.event.EventBus.getDefault().unregister(this);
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
        QuestionItemView itemView = null;
        if (convertView != null && convertView instanceof QuestionItemView) {
            itemView = (QuestionItemView) convertView;
        } else {
            itemView = new QuestionItemView(activity, activity.context);
        }

        itemView.bind(items.get(position));

        return itemView;
    }
}
