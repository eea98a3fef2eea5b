/*
 * Feeds the question detail list: the activity builds QuestionDetailItem rows, setItems copies
 * them in, and getView binds each into a recycled or new QuestionDetailItemView. It also listens
 * on the default EventBus for star events and marks matching comment rows starred.
 */
package com.selnolio.zanzan.ui.questiondetail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selnolio.zanzan.event.StarEvent;

import java.util.ArrayList;
import java.util.List;

public class QuestionDetailAdapter extends BaseAdapter {
	final QuestionDetailActivity activity;

	public List<QuestionDetailItem> items = new ArrayList<QuestionDetailItem>();

	public QuestionDetailAdapter(QuestionDetailActivity activity) {
		this.activity = activity;

		// Registers OnStarEvent by its name on the default bus, so renaming that method would stop
		// delivery.
		de.greenrobot.event.EventBus.getDefault().register(this, "OnStarEvent", StarEvent.class);
	}

	// 关注事件
	public void OnStarEvent(StarEvent event) {
		if (items != null && items.size() > 0) {
			for (QuestionDetailItem item : items) {
				if (item.viewType == activity.typeComment) {
					// Each comment row whose primary answer has the event's id is starred, and the
					// list refreshes once per match.
					if (item.primary.id == event.getId()) {
						item.primary.starred = 1;
						notifyDataSetChanged();
					}
				}
			}
		}
	}

	/**
	 * A null list is ignored, keeping the current rows; callers must call notifyDataSetChanged
	 * themselves.
	 */
	public void setItems(List<QuestionDetailItem> items) {
		if (items != null) {
			this.items.clear();
			this.items.addAll(items);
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
		QuestionDetailItemView view;
		// Only a recycled QuestionDetailItemView is reused; anything else gets a freshly inflated
		// row.
		if (convertView != null && convertView instanceof QuestionDetailItemView) {
			view = (QuestionDetailItemView) convertView;
		} else {
			view = new QuestionDetailItemView(activity, activity.context);
		}
		view.bindItem(items.get(position));
		return view;
	}

}
