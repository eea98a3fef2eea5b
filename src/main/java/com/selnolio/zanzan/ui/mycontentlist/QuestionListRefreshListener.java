/*
 * Connects the pull-to-refresh list to QuestionListActivity.loadData in pages of 40. Pulling down
 * reloads from cursor 0, which the load listener treats as a replacement. Pulling up passes the
 * adapter's last item id, so the result is appended.
 */
package com.selnolio.zanzan.ui.mycontentlist;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class QuestionListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final QuestionListActivity activity;

    QuestionListRefreshListener(QuestionListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadData(0, 40);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // An empty list yields -1: no next page is requested, only onRefreshComplete() is called.
        if(activity.adapter.getLastItemId() > 0) {
            activity.loadData(activity.adapter.getLastItemId(), 40);
        } else {
            activity.pullToRefreshList.onRefreshComplete();
        }
    }
}
