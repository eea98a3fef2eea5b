/*
 * Dismisses MainActivity's second guide tip on click and records in UserPrefs that the user is no
 * longer new and that the new-user guide has been shown.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;

import com.selnolio.zanzan.UserPrefs;

class MainTabClickListener implements
        View.OnClickListener {

    final MainActivity activity;

    MainTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.guideTipViewTwo.setVisibility(View.GONE);
        UserPrefs.getInstance(activity.context).setNewUser(false);
        UserPrefs.getInstance(activity.context).setNewUserGuideShown(true);
    }
}
