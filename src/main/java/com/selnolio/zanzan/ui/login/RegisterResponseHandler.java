package com.selnolio.zanzan.ui.login;

import com.selnolio.zanzan.UserHelper;
import com.selnolio.zanzan.data.JsonParser;
import com.selnolio.zanzan.data.UserProfile;
import com.selnolio.zanzan.ui.main.MainActivity;
import com.stats.agent.Analytics;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterResponseHandler implements com.android.volley.Response.Listener<String> {
    final LoginActivity activity;
    final String phone;

    RegisterResponseHandler(LoginActivity activity, String phone){
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onResponse(String response) {
        // Dismissed first, so the dialog closes even when the response is malformed.
        activity.loadingDialog.dismiss();
        try {
            // Only rejects malformed JSON. It throws before anything is saved, and trackEvent is then not
            // called.
            new JSONObject(response);
            UserProfile profile = JsonParser.parseLoginInfo(response);
            if(profile != null){
                // The requested phone overwrites the parsed one before saving. profileUpdateRequired then
                // chooses between MainActivity and profile setup.
                profile.phone = phone;
                UserHelper.saveUserInfo(profile);
                LoginActivity.loadUserInfoFor(activity, profile.userId);
                if (!profile.profileUpdateRequired) {
                    MainActivity.start(activity.context, false);
                } else {
                    NewUserProfileActivity.launch(activity.context);
                }
            }
            Analytics.trackEvent(activity.context, "signup_success");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
