/*
 * Click listener holding the login activity; its onClick body is empty, so taps do nothing.
 */
package com.selnolio.zanzan.ui.login;

import android.view.View;

class LoginHelpClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginHelpClickListener(final LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
