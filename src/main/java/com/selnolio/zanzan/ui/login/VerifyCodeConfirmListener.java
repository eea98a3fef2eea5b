/*
 * Confirm action of the verification-code dialog: it calls doLogin with the phone from the
 * check-user reply, two null arguments and 3.
 */
package com.selnolio.zanzan.ui.login;

import android.view.View;

class VerifyCodeConfirmListener implements View.OnClickListener {
    final VerifyCodeClickListener parent;

    VerifyCodeConfirmListener(VerifyCodeClickListener parent){
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.parent.activity.doLogin(parent.parent.phone, null, null, 3);
    }
}
