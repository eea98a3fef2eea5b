/*
 * Posted by WelcomeActivity.navigateNext. It opens the login landing screen with no transition for
 * a logged-out user. For a logged-in user it requests new splash content and opens the main
 * screen. Either way it finishes the splash activity.
 */
package com.selnolio.zanzan.ui.activity;

import com.selnolio.zanzan.UserHelper;
import com.selnolio.zanzan.ui.login.LoginLandingActivity;
import com.selnolio.zanzan.ui.main.MainActivity;

class NavigateRunnable implements Runnable {

    final WelcomeActivity activity;

    NavigateRunnable(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!UserHelper.isLoggedIn()) {
            LoginLandingActivity.launch(activity.context);
            activity.overridePendingTransition(0, 0);
        } else {
            // The splash fetch is only asynchronous work here. Its result is saved for the next
            // launch and doesn't block opening the main screen.
            activity.fetchDataConfig();
            MainActivity.start(activity.context, false);
        }

        activity.finish();
    }
}
