/*
 * Switches the main screen to tab 4 on a tap; a tap while tab 4 is already selected does nothing.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;

class ExploreTabClickListener implements View.OnClickListener {
    final MainActivity activity;

    ExploreTabClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(View view) {
        if (activity.selectedTab != 4)
            activity.selectTab(4);
    }
}
