/*
 * Applies countdown ticks from CountdownTimerTask to the login screen. While seconds remain, it
 * disables the send button and shows the count. At zero it stops the timer, clears timerTask and
 * restores the button. When phoneMode is false it also hides the keyboard, and shows the error
 * hint if codeSent is set.
 */
package com.selnolio.zanzan.ui.login;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.util.CommonUtils;

class UiHandler extends Handler {
    final LoginActivity activity;

    UiHandler(final LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 1) {
            int second = message.arg1;
            if (second > 0) {
                activity.loginButton.setEnabled(false);
                String codeText = activity.context.getResources().getString(R.string.user_verificationcode);
                // For example, arg1 of 45 shows the verification-code label followed by "(45)".
                codeText += "(" + second + ")";
                activity.loginButton.setText(codeText);
            } else {
                if (activity.timer != null){
                    activity.timer.cancel();
                }
                if (activity.timerTask != null){
                    // Clearing timerTask is what lets SendCodeClickListener start a fresh
                    // countdown on the next tap.
                    activity.timerTask = null;
                }
                activity.loginButton.setEnabled(true);
                String loginButtonText = activity.context.getResources().getString(R.string.user_verificationcode);
                activity.loginButton.setText(loginButtonText);
                if(!activity.phoneMode){
                    CommonUtils.hideKeyboard(activity.context, activity.codeInput);
                    if(activity.codeSent){
                        activity.errorHint.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
};
