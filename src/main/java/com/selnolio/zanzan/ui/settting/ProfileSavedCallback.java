/*
 * After a profile save succeeds, posts a ProfileChangedEvent on the default EventBus so
 * subscribers can react; the response body is not read.
 */
package com.selnolio.zanzan.ui.settting;

import com.selnolio.zanzan.event.ProfileChangedEvent;

class ProfileSavedCallback implements com.android.volley.Response.Listener<String> {

    final EditProfileActivity activity;

    ProfileSavedCallback(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        de.greenrobot.event.EventBus.getDefault().post(new ProfileChangedEvent());
    }
}
