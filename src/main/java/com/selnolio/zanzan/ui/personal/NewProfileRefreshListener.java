/*
 * Pull-to-refresh handler for the new profile screen's feed. Both directions reload feed pages of
 * 20 items, but only while tabMode is 0; on any other tab a pull does nothing.
 */
package com.selnolio.zanzan.ui.personal;

import com.handmark.pulltorefresh.library.a.d;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class NewProfileRefreshListener implements PullToRefreshBase.OnRefreshListener2<d> {
	final NewPersonalProfileActivity activity;

	NewProfileRefreshListener(NewPersonalProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<d> refreshView) {
		if (activity.tabMode == 0) {
			// Pulling down always reloads from id 0, which means the first page.
			NewPersonalProfileActivity.loadFeed(activity, 0, 20);
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<d> refreshView) {
		if (activity.tabMode == 0) {
			// Pulling up continues after the adapter's last item id when it is positive. For
			// example, a last id of 57 requests 20 items after 57, while a last id of 0 falls back
			// to loading from the start.
			if (activity.feedAdapter.getLastId() > 0L) {
				NewPersonalProfileActivity.loadFeed(activity,
						activity.feedAdapter.getLastId(), 20);
			} else {
				NewPersonalProfileActivity.loadFeed(activity, 0,
						20);
			}
		}

	}

}
