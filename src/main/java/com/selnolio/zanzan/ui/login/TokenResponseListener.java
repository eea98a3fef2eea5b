/*
 * Parses the upload token reply as JSON and saves its "token" field to UserPrefs through the
 * application context. A malformed body or a missing field throws JSONException, which is
 * swallowed, leaving the stored token unchanged.
 */
package com.selnolio.zanzan.ui.login;

import com.selnolio.zanzan.UserPrefs;
import com.selnolio.zanzan.ZZApplication;

import org.json.JSONException;
import org.json.JSONObject;

class TokenResponseListener implements com.android.volley.Response.Listener<String> {
    final NewUserProfileActivity activity;

    TokenResponseListener(NewUserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject object = new JSONObject(response);
            String token = object.getString("token");
            UserPrefs.getInstance(ZZApplication.getInstance()).setQiniuToken(token);
        } catch (JSONException ignored) {
        }
    }
}
