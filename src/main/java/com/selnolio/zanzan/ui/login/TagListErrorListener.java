package com.selnolio.zanzan.ui.login;

class TagListErrorListener implements com.a.a.u {
    final NewUserProfileActivity activity;

    TagListErrorListener(NewUserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.a.a.aa error) {

    }
}
