/*
 * Click listener set on the error hint after a registered-number reply; its onClick body is empty.
 */
package com.selnolio.zanzan.ui.login;

import android.view.View;

class RegisteredClickListener implements View.OnClickListener {
    final VerifyCodeResponseHandler parent;

    RegisteredClickListener(VerifyCodeResponseHandler parent){
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {

    }
}
