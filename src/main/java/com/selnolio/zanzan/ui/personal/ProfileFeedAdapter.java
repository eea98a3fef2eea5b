/*
 * Holds the feed items for the profile grid and draws each one as a UserCardView, reusing the
 * recycled view when it is one. setItems replaces the list and addItems appends to it; neither
 * calls notifyDataSetChanged, so callers must do it. getLastId returns the id of the final item,
 * or -1 when the list is empty.
 */
package com.selnolio.zanzan.ui.personal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selnolio.zanzan.data.FeedItem;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

class ProfileFeedAdapter extends BaseAdapter {
	final NewPersonalProfileActivity activity;
	private List<FeedItem> items = new ArrayList<FeedItem>();

	public ProfileFeedAdapter(NewPersonalProfileActivity activity) {
		this.activity = activity;
	}

	public long getLastId() {
		long lastId = -1;
		if (items != null && items.size() > 0) {
			// Takes the id of the last item: items with ids 5 and 9 give 9.
			lastId = items.get(items.size() - 1).id;
		}
		return lastId;
	}

	public void setItems(List<FeedItem> items) {
		this.items.clear();
		// A null argument empties the adapter, because clear runs first.
		if (items != null) {
			this.items.addAll(items);
		}
	}

	public void addItems(List<FeedItem> items) {
		if (items != null) {
			this.items.addAll(items);
		}
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public int getCount() {
		if (items != null)
			return items.size();
		return 0;
	}

	@Override
	public Object getItem(int position) {
		if (items != null)
			return items.get(position);
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		UserCardView itemView;
		// A recycled view is reused only when it is a UserCardView; anything else is replaced with
		// a new card.
		if (convertView != null && (convertView instanceof UserCardView)) {
			itemView = (UserCardView) convertView;
		} else {

			itemView = new UserCardView(this.activity, activity.context);
		}
		itemView.bind(items.get(position));
		return itemView;
	}
}
