package com.selnolio.zanzan.ui.settting;

import com.a.a.v;
import com.selnolio.zanzan.event.ProfileChangedEvent;

import a.a.a.c;

/**
 * Used by updateProfile for every edit. Each successful save triggers a full profile reload and a
 * ProfileChangedEvent.
 */
class ProfileSaveCallback implements v<String> {
    final EditProfileActivity activity;

    ProfileSaveCallback(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String jsonString) {
        activity.reloadProfile();
        c.a().b(new ProfileChangedEvent());
    }
}
