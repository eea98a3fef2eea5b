/*
 * Resets the send-code state whenever the phone number is edited, so a changed number needs a
 * fresh code and a new countdown.
 */
package com.selnolio.zanzan.ui.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.util.CommonUtils;

class PhoneTextWatcher implements TextWatcher {
    final LoginActivity activity;

    PhoneTextWatcher(final LoginActivity activity){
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
        if (activity.timer != null){
            activity.timer.cancel();
        }
        if (activity.timerTask != null){
            // Nulling timerTask lets SendCodeClickListener start a new countdown from 60 on the
            // next tap; a cancelled Timer cannot be scheduled again.
            activity.timerTask = null;
        }
        activity.codeInput.setText("");
        activity.loginButton.setText(R.string.user_login_verificationcode);
        if(CommonUtils.isMobileNumber(activity.phoneInput.getText().toString())){
            activity.loginButton.setEnabled(true);
        } else {
            activity.loginButton.setEnabled(false);
        }
        // With phoneMode true, UiHandler skips hiding the keyboard and showing the hint when a
        // countdown ends.
        activity.phoneMode = true;
        activity.errorHint.setVisibility(View.INVISIBLE);
    }
}
