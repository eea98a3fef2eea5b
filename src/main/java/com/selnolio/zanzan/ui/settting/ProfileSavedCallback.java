package com.selnolio.zanzan.ui.settting;

import com.selnolio.zanzan.event.ProfileChangedEvent;

class ProfileSavedCallback implements com.a.a.v<String> {

    final EditProfileActivity activity;

    ProfileSavedCallback(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String networkError) {
        // A new ProfileChangedEvent is handed over on every response. The response string is
        // unused.
        a.a.a.c.a().b(new ProfileChangedEvent());
    }
}
