package com.selnolio.zanzan.ui.login;

class TokenErrorListener implements com.a.a.u {
    final NewUserProfileActivity activity;

    TokenErrorListener(NewUserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.a.a.aa error) {

    }
}
