/*
 * Merges a user-profile reply into the stored profile: the parsed fields overwrite the saved ones
 * and the result is saved back. Fields not copied here keep their stored values, and a reply that
 * parses to null leaves storage untouched.
 */
package com.selnolio.zanzan.ui.login;

import android.text.Html;

import com.selnolio.zanzan.UserHelper;
import com.selnolio.zanzan.data.JsonParser;
import com.selnolio.zanzan.data.QuestionDetail;
import com.selnolio.zanzan.data.UserProfile;

class UserInfoResponseHandler implements com.android.volley.Response.Listener<String> {
    final LoginActivity activity;

    UserInfoResponseHandler(final LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        QuestionDetail detail = JsonParser.parseUserProfile(response);
        if (null != detail) {
            UserProfile userInfo = UserHelper.loadUserInfo();
            // fromHtml turns any markup or entities in the name into plain text before saving.
            userInfo.userName = Html.fromHtml(detail.name).toString();
            userInfo.iconString = detail.imageString;
            userInfo.gender = detail.gender;
            // Clearing first makes the new tag list replace the old tags rather than merge with
            // them.
            userInfo.tags.clear();
            userInfo.tags.addAll(detail.tags);
            userInfo.location = detail.location;
            userInfo.signature = detail.signature;
            userInfo.birthday = detail.birthday;
            userInfo.level = detail.level;
            userInfo.userId = detail.userId;
            userInfo.phone = detail.phone;
            UserHelper.saveUserInfo(userInfo);
        }
    }
}
