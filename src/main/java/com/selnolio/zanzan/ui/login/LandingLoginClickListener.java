/*
 * Click handler on the landing screen that opens the login screen through LoginActivity.launch,
 * using the landing activity's context.
 */
package com.selnolio.zanzan.ui.login;

import android.view.View;

class LandingLoginClickListener implements View.OnClickListener {
    final LoginLandingActivity activity;

    LandingLoginClickListener(final LoginLandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LoginActivity.launch(activity.context);
    }
}
