package com.selnolio.zanzan.ui.login;

class FollowErrorListener implements com.a.a.u {
    final NewUserProfileActivity activity;

    FollowErrorListener(NewUserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.a.a.aa error) {
    }
}
