/*
 * Handles a login reply by showing the login-success toast. The body is parsed only to check that
 * it is JSON; none of its fields are read.
 */
package com.selnolio.zanzan.ui.login;

import android.widget.Toast;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.util.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResponseHandler implements com.android.volley.Response.Listener<String> {
    final LoginActivity activity;

    LoginResponseHandler(final LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String msg = activity.context.getResources().getString(R.string.user_login_success);
            CommonUtils.showToastText(activity.context, msg, Toast.LENGTH_SHORT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
