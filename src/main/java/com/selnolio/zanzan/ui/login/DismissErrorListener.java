package com.selnolio.zanzan.ui.login;

class DismissErrorListener implements com.a.a.u {
    final LoginActivity activity;

    DismissErrorListener(final LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void a(com.a.a.aa error) {
    }
}
