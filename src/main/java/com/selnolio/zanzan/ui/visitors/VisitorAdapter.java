/*
 * Supplies visitor summaries to a list view from the adapter's own list, which setItems empties
 * and refills in place. getView reuses a recycled VisitorItemView when it can and binds the
 * summary at that position into it.
 */
package com.selnolio.zanzan.ui.visitors;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selnolio.zanzan.data.UserSummary;

import java.util.ArrayList;
import java.util.List;

public class VisitorAdapter extends BaseAdapter {
	private Context context;
	/**
	 * This list is never null: setItems clears and refills this same instance, so the null checks
	 * below always see a list.
	 */
	private List<UserSummary> items = new ArrayList<UserSummary>();

	public VisitorAdapter(Context context) {
		this.context = context;
	}

	public UserSummary getItemAt(int pos) {
		// An out-of-range position gives null instead of throwing; for example, with 3 items,
		// positions 3 and -1 both return null.
		return items != null && items.size() > pos && pos >= 0 ? items.get(pos) : null;
	}

	/**
	 * The list view is not told about the change here, so the caller must call
	 * notifyDataSetChanged, as VisitorLoadListener does. A null argument leaves the adapter empty.
	 */
	public void setItems(List<UserSummary> items) {
		this.items.clear();
		if (items != null)
			this.items.addAll(items);
	}

	public int getCount() {
		return items == null ? 0 : items.size();
	}

	public Object getItem(int position) {
		return getItemAt(position);
	}

	public long getItemId(int position) {
		// The id is just the position, so ids change whenever setItems reorders the data.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		VisitorItemView view;
		// Only a VisitorItemView is reused; any other recycled view is ignored and a new row is
		// inflated.
		if ((convertView != null) && ((convertView instanceof VisitorItemView)))
			view = (VisitorItemView) convertView;
		else {
			view = new VisitorItemView(context);
		}
		view.bind(items.get(position));
		return view;
	}
}
