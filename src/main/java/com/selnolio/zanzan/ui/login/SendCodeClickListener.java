/*
 * Handles the send-code tap: it checks the phone number, asks the server about it through
 * LoginActivity.checkUserFor and starts the on-screen countdown. The countdown runs on a Timer
 * thread that posts to UiHandler. UiHandler and PhoneTextWatcher stop it and clear timerTask,
 * which is what lets the next tap start a new one.
 */
package com.selnolio.zanzan.ui.login;

import android.view.View;
import android.widget.Toast;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.util.CommonUtils;
import com.stats.agent.Analytics;

import java.util.Timer;

class SendCodeClickListener implements View.OnClickListener {
    final LoginActivity activity;

    SendCodeClickListener(final LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String phoneNumber = activity.phoneInput.getText().toString();
        String verifyCode = activity.codeInput.getText().toString();

        if (!CommonUtils.isMobileNumber(phoneNumber)) {
            // An invalid number only shows the input-prompt toast; no request is sent and no
            // countdown starts.
            String msg = activity.context.getResources().getString(R.string.user_login_input_phone);
            CommonUtils.showToastText(activity.context, msg, Toast.LENGTH_SHORT);
        } else {
            Analytics.trackEvent(activity.context, "signup_Verificationcode");
            LoginActivity.checkUserFor(activity, phoneNumber);
            activity.codeInput.requestFocus();
            // Only one countdown runs at a time. Repeated taps still call checkUser but
            // don't restart the count. The task fires immediately and then every 1000 ms.
            if (activity.timerTask == null) {
                activity.timerTask = new CountdownTimerTask(this);
                activity.timer = new Timer();
                activity.timer.schedule(activity.timerTask, 0, 1000);
            }
        }
    }
}
