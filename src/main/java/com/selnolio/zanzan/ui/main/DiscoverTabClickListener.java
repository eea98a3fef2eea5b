/*
 * Records a discover_click analytics event on every tap, then switches the main screen to tab 1
 * unless that tab is already selected.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;

import com.stats.agent.Analytics;

class DiscoverTabClickListener implements View.OnClickListener {
    final MainActivity activity;

    DiscoverTabClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(View view) {
        Analytics.trackEvent(activity.context, "discover_click");
        if (activity.selectedTab != 1)
            activity.selectTab(1);
    }
}
