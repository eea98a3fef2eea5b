package com.selnolio.zanzan.ui.login;

class LoginErrorHandler implements com.a.a.u {
    final LoginActivity activity;

    LoginErrorHandler(final LoginActivity activity){
        this.activity = activity;
    }

    /**
     * On any request error, only the loading dialog is dismissed.
     */
    @Override
    public void a(com.a.a.aa error) {
        activity.loadingDialog.dismiss();
    }
}
