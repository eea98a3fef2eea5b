package com.selnolio.zanzan.ui.mycontentlist;

import android.view.View;

import com.a.a.aa;
import com.a.a.u;

class StaredLoadErrorListener implements u{
    final StaredActivity activity;

    StaredLoadErrorListener(StaredActivity activity){
        this.activity = activity;
    }

    /**
     * On failure, items already shown are kept, and the list is made visible again.
     */
    @Override
    public void a(aa error) {
        activity.pullToRefreshList.h();
        activity.showLoading(false);
        activity.pullToRefreshList.setVisibility(View.VISIBLE);
    }
}
