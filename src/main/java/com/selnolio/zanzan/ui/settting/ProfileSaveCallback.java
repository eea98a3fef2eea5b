/*
 * Success listener for EditProfileActivity.updateProfile. It ignores the response body, fetches
 * the profile again through reloadProfile, and posts a ProfileChangedEvent on the default
 * EventBus.
 */
package com.selnolio.zanzan.ui.settting;

import com.android.volley.Response;
import com.selnolio.zanzan.event.ProfileChangedEvent;

import de.greenrobot.event.EventBus;

class ProfileSaveCallback implements Response.Listener<String> {
    final EditProfileActivity activity;

    ProfileSaveCallback(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String jsonString) {
        activity.reloadProfile();
        EventBus.getDefault().post(new ProfileChangedEvent());
    }
}
