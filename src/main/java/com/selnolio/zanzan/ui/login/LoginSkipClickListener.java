/*
 * Click listener holding the login activity; onClick has an empty body, so a tap changes nothing.
 */
package com.selnolio.zanzan.ui.login;

import android.view.View;

class LoginSkipClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginSkipClickListener(final LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
