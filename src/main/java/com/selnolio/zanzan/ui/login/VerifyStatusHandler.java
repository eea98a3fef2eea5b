/*
 * Records whether the server confirmed the code was sent: only server.verify equal to 1 sets
 * codeSent, which UiHandler reads when the countdown ends.
 */
package com.selnolio.zanzan.ui.login;

import org.json.JSONException;
import org.json.JSONObject;

class VerifyStatusHandler implements com.android.volley.Response.Listener<String> {
    final LoginActivity activity;

    VerifyStatusHandler(final LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // With the default of 2, a null reply, bad JSON or a missing field all leave codeSent
        // false, and parse errors are swallowed silently.
        int status = 2;
        try {
            if(response != null) {
                JSONObject jsonObject = new JSONObject(response);
                if(jsonObject != null) {
                    JSONObject server = jsonObject.getJSONObject("server");
                    if(server != null){
                        status = server.getInt("verify");
                    }
                }
            }
        }catch (JSONException e) {
        }

        if(status == 1){
            activity.codeSent = true;
        } else {
            activity.codeSent = false;
        }
    }
}
