/*
 * Handles the check-user reply for a phone number. An isRegister of 0 clears phoneMode and makes
 * the error hint open the verification-code dialog. Any other value sets phoneMode and attaches
 * RegisteredClickListener. In every case it then asks LoginActivity to send a verification code
 * for the phone.
 */
package com.selnolio.zanzan.ui.login;

import org.json.JSONException;
import org.json.JSONObject;

class VerifyCodeResponseHandler implements com.android.volley.Response.Listener<String> {
    final LoginActivity activity;
    final String phone;

    VerifyCodeResponseHandler(final LoginActivity activity, String phone){
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A missing or non-integer isRegister throws and leaves phoneMode and the hint
            // listener unchanged. sendVerificationCode below runs either way.
            int isRegistered = jsonObject.getInt("isRegister");
            if(jsonObject != null && isRegistered == 0){
                activity.phoneMode = false;
                // With phoneMode false, UiHandler shows this hint when the countdown ends,
                // provided codeSent is set.
                activity.errorHint.setOnClickListener(new VerifyCodeClickListener(this));
            } else {
                activity.phoneMode = true;
                activity.errorHint.setOnClickListener(new RegisteredClickListener(this));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LoginActivity.sendVerificationCodeFor(activity, phone, 2);
    }
}
