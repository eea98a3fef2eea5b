package com.selnolio.zanzan.ui.login;

class FollowSuccessListener implements com.a.a.v<String> {
    final NewUserProfileActivity activity;

    FollowSuccessListener(NewUserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String response) {
    }
}
