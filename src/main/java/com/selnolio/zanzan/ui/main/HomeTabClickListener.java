package com.selnolio.zanzan.ui.main;

import android.view.View;

import com.selnolio.zanzan.event.TabHomeEvent;

class HomeTabClickListener implements android.view.View.OnClickListener {
    final MainActivity activity;

    HomeTabClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * If tab 0 is already selected, a TabHomeEvent is passed to EventBus post instead of selecting
     * the tab again.
     */
    public void onClick(View view) {
        if (activity.selectedTab == 0)
            de.greenrobot.event.EventBus.getDefault().post(new TabHomeEvent());
        else
            activity.selectTab(0);
    }
}
