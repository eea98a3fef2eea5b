package com.selnolio.zanzan.ui.main;

import android.view.View;

import com.selnolio.zanzan.UserPrefs;
import com.selnolio.zanzan.event.ImageChangeEvent;

/**
 * Listener to hide the guiding view on main feed view
 */
class DismissClickListener implements android.view.View.OnClickListener {
    final MainActivity activity;

    DismissClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Hides the guide, writes both preference flags, and sends the event only after both are
        // set.
        activity.guideTipViewTwo.setVisibility(View.GONE);

        // this is not a new user anymore.
        UserPrefs.getInstance(activity.context).setNewUser(false);

        // mark new user guiding shown
        UserPrefs.getInstance(activity.context).setNewUserGuideShown(true);

        // send event
        de.greenrobot.event.EventBus.getDefault().post(new ImageChangeEvent());
    }
}
