package com.selnolio.zanzan.ui.login;

class SaveProfileErrorListener implements com.a.a.u {
    final NewUserProfileActivity activity;

    SaveProfileErrorListener(NewUserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.a.a.aa error) {
    }
}
