package com.selnolio.zanzan.ui.settting;

/**
 * Takes no action when invoked; the argument is ignored.
 */
class ProfileAvatarErrorListener implements com.a.a.u {

    final EditProfileActivity activity;

    ProfileAvatarErrorListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.a.a.aa networkError) {

    }
}
