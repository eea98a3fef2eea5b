/*
 * Validates the typed code and phone number when the register button is tapped, then starts login
 * through LoginActivity.doLogin.
 */
package com.selnolio.zanzan.ui.login;

import android.view.View;
import android.widget.Toast;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.util.CommonUtils;

class LoginButtonListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginButtonListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String code = activity.codeInput.getText().toString();
        String phone = activity.phoneInput.getText().toString();
        // The code is checked before the phone, so when both are invalid only the password error
        // toast appears; each failure returns before any request is sent.
        if (!CommonUtils.isNumericCode(code)) {
            String message = activity.context.getResources().getString(R.string.error_password);
            CommonUtils.showToastText(activity.context, message, Toast.LENGTH_SHORT);
            return;
        }
        if (!CommonUtils.isMobileNumber(phone)) {
            String message = activity.context.getResources().getString(R.string.error_phone);
            CommonUtils.showToastText(activity.context, message, Toast.LENGTH_SHORT);
            return;
        }
        if (phone.equals("10000000001")){// this number logs in with a fixed code instead of the entered one
            activity.doLogin("10000000001", "123456", null, 1);
        }else {
            // Ordinary numbers send the typed code with a null password and type 2, the reverse of
            // the branch above.
            activity.doLogin(phone, null, code, 2);
        }
    }
}
