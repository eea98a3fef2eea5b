package com.selnolio.zanzan.ui.login;

class ClearRegisterFlagListener implements com.a.a.u {
    final LoginActivity activity;

    ClearRegisterFlagListener(final LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void a(com.a.a.aa error) {
        activity.phoneMode = false;
    }
}
