package com.selnolio.zanzan.ui.login;

class IgnoreErrorListener implements com.a.a.u {
    final LoginActivity activity;

    IgnoreErrorListener(final LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void a(com.a.a.aa error) {

    }
}
