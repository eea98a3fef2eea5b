/*
 * Backs the main feed's question grid with a list of FeedItem objects owned here. The list is
 * filled through replaceItems for a first page or addItems for later ones. getView reuses a
 * recycled QuestionItemView when the list hands one back, otherwise builds one for the owning
 * fragment, and then binds the item at that position.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selnolio.zanzan.data.FeedItem;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

class QuestionAdapter extends BaseAdapter {
    final MainFeedFragment owner;
    private List<FeedItem> items = new ArrayList<FeedItem>();

    public QuestionAdapter(MainFeedFragment owner) {
        this.owner = owner;
    }

    /**
     * Gives -1 for an empty list; otherwise gives the last item's id for use as the next page
     * cursor.
     */
    public long getLastItemId() {
        return items != null && items.size() > 0 ? items.get(items.size() - 1).id : -1;
    }

    public void replaceItems(List<FeedItem> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }

    }

    public void addItems(List<FeedItem> list) {
        if (list != null) {
            items.addAll(list);
        }
    }

    /**
     * Runs only when the garbage collector finalizes the adapter, so the time of the EventBus
     * unregistration cannot be predicted.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        EventBus.getDefault().unregister(this);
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
        QuestionItemView itemView;
        if (convertView != null && (convertView instanceof QuestionItemView)) {
            itemView = (QuestionItemView) convertView;
        } else {
            itemView = new QuestionItemView(owner, owner.activity);
        }

        // bind data with view
        FeedItem item = items.get(position);
        itemView.bindItem(item);

        return itemView;
    }
}
