/*
 * Backs the question-detail list with AnswerItem rows and renders each one through a reused
 * AnswerItemView. Callers replace the whole list with setItems and then call notifyDataSetChanged.
 * On EventBus star events, the adapter marks the matching answer as starred so the row redraws
 * with a lit star.
 */
package com.selnolio.zanzan.ui.questiondetail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selnolio.zanzan.event.StarEvent;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

public class AnswerListAdapter extends BaseAdapter {
	final ZanzanQuestionDetailActivity activity;
	List<AnswerItem> items = new ArrayList();

	public AnswerListAdapter(ZanzanQuestionDetailActivity activity) {
		this.activity = activity;
        // subscribed by method name
        EventBus.getDefault().register(this, "OnStarEvent", StarEvent.class);
	}
	
	/**
	 * Called by EventBus with a StarEvent. Every comment row whose answer id matches gets star set
	 * to 1, and the list is refreshed for each match.
	 */
	public void OnStarEvent(StarEvent event) {
		if ((items == null) || (items.size() <= 0)) {
			return;
		}
		for (AnswerItem item : items) {
			// Only comment rows are checked, because header, vote and "more" rows may have no
			// answer object.
			if ((item.type == ZanzanQuestionDetailActivity.typeComment) && (item.answer.id == event.getId())) {
				item.answer.star = 1;
			    notifyDataSetChanged();
			}
		}
	}
	
	/**
	 * A null argument leaves the current rows untouched. Otherwise the contents are replaced in
	 * place. This method does not notify the list, so callers must call notifyDataSetChanged
	 * afterwards.
	 */
	public void setItems(List<AnswerItem> newItems) {
		if (newItems == null) {
			return;
		}
		if (items != null) {
			items.clear();
		}
		items.addAll(newItems);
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
		AnswerItemView answerItemView;

		// A convert view of any other class is discarded, and a new row view is built for this
		// activity.
		if ((convertView != null) && (convertView instanceof AnswerItemView))
			answerItemView = (AnswerItemView) convertView;
		else {
			answerItemView = new AnswerItemView(this.activity, activity.context);
		}
		answerItemView.bind(items.get(position));
		return answerItemView;
	}
}
