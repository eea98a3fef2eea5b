/*
 * For a logged-in user, posts a ProfileChangedEvent on every tap and switches to tab 3 if another
 * tab is selected; otherwise only the login prompt is shown.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;

import com.selnolio.zanzan.UserHelper;
import com.selnolio.zanzan.event.ProfileChangedEvent;

class TabThreeClickListener implements android.view.View.OnClickListener {
    final MainActivity activity;

    TabThreeClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(View view) {
        if (UserHelper.isLoggedIn()) {
            de.greenrobot.event.EventBus.getDefault().post(new ProfileChangedEvent());
            if (activity.selectedTab != 3)
                activity.selectTab(3);
        } else
            activity.showLoginPrompt();
    }
}
