/*
 * Success listener for the new-user profile submission. It closes the loading dialog first, then
 * updates the stored profile and refreshes the activity, and finally logs Setup_Submit.
 */
package com.selnolio.zanzan.ui.login;

import com.selnolio.zanzan.UserHelper;
import com.selnolio.zanzan.data.UserProfile;
import com.selnolio.zanzan.ui.LoadingDialog;
import com.stats.agent.Analytics;

/**
 * Reloads the stored profile, sets profileUpdateRequired to false and saves it, all before loadCurrentUser is
 * called.
 */
class SetupSubmitCallback implements com.android.volley.Response.Listener<String> {
    final NewUserProfileActivity activity;
    final LoadingDialog dialog;

    SetupSubmitCallback(final NewUserProfileActivity activity, final LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response) {
        // The reply body is never read, so any successful response counts as a completed setup,
        // whatever the server put in it.
        dialog.dismiss();
        UserProfile userInfo = UserHelper.loadUserInfo();
        userInfo.profileUpdateRequired = false;
        UserHelper.saveUserInfo(userInfo);
        activity.loadCurrentUser();
        Analytics.trackEvent(activity.context, "Setup_Submit");
    }
}
