package com.selnolio.zanzan.ui.mycontentlist;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.k;
import com.handmark.pulltorefresh.library.t;

class StaredRefreshListener implements t<ListView> {

    final StaredActivity activity;

    StaredRefreshListener(StaredActivity activity){
        this.activity = activity;
    }

    @Override
    public void a(k<ListView> kListViewPullToRefreshBase) {
        // Always starts from 0, so the load listener replaces the whole list. 40 is passed as the
        // page size argument.
        activity.loadData(0, 40);
    }

    @Override
    public void b(k<ListView> kListViewPullToRefreshBase) {
        // An empty list yields -1, so no next page is requested and only h() is called.
        if(activity.adapter.getLastItemId() > 0) {
            activity.loadData(activity.adapter.getLastItemId(), 40);
        } else {
            activity.pullToRefreshList.h();
        }
    }
}
