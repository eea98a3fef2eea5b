/*
 * Opens the agreement page in WebActivity by appending /agreement to ApiConfig.baseUrl, so the
 * page follows whichever server base is configured.
 */
package com.selnolio.zanzan.ui.login;

import android.view.View;

import com.selnolio.zanzan.config.ApiConfig;
import com.selnolio.zanzan.ui.activity.WebActivity;

class LoginAgreementClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginAgreementClickListener(final LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WebActivity.start(activity.context, ApiConfig.baseUrl + "/agreement");
    }
}
