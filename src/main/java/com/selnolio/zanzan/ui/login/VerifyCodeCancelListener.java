/*
 * Listener passed to the verification-code dialog as its second action; its onClick body is empty.
 */
package com.selnolio.zanzan.ui.login;

import android.view.View;

class VerifyCodeCancelListener implements View.OnClickListener {
    final VerifyCodeClickListener parent;

    VerifyCodeCancelListener(final VerifyCodeClickListener parent){
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {

    }
}
