package com.selnolio.zanzan.ui.login;

import android.view.View;

class LoginAgreementClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginAgreementClickListener(final LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
