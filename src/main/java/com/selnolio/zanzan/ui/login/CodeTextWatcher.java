/*
 * Watches the code field and enables the register button only when both fields look valid. It
 * reads the phone field directly, so the check reruns only after code edits.
 */
package com.selnolio.zanzan.ui.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.selnolio.zanzan.util.CommonUtils;

class CodeTextWatcher implements TextWatcher {
    final LoginActivity activity;

    CodeTextWatcher(final LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable arg0) {
        // Both checks are needed; for example, a numeric code with an invalid phone number still
        // disables the button.
        if(CommonUtils.isNumericCode(arg0.toString()) && CommonUtils.isMobileNumber(activity.phoneInput.getText().toString())){
            activity.registerButton.setEnabled(true);
        } else {
            activity.registerButton.setEnabled(false);
        }
    }
}
