/*
 * Finishes new-user setup once the server profile arrives. It parses the reply, copies the fields
 * onto the locally stored profile and saves it. It then marks the user as new with the guide not
 * yet shown, opens MainActivity and closes the setup screen. A null parse result does nothing,
 * leaving the user on setup.
 */
package com.selnolio.zanzan.ui.login;

import android.text.Html;

import com.selnolio.zanzan.UserHelper;
import com.selnolio.zanzan.UserPrefs;
import com.selnolio.zanzan.data.JsonParser;
import com.selnolio.zanzan.data.QuestionDetail;
import com.selnolio.zanzan.data.UserProfile;
import com.selnolio.zanzan.ui.main.MainActivity;

class ProfileSaveListener implements com.android.volley.Response.Listener<String> {
    final NewUserProfileActivity activity;

    ProfileSaveListener(NewUserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        QuestionDetail detail = JsonParser.parseUserProfile(response);
        if (detail != null) {
            UserProfile profile = UserHelper.loadUserInfo();
            // Html.fromHtml turns the HTML content into plain text for the signature.
            profile.signature = Html.fromHtml(detail.content).toString();
            profile.gender = detail.gender;
            profile.birthday = detail.birthday;
            profile.label = detail.label;
            profile.iconString = detail.imageString;
            profile.location = detail.location;
            profile.mobile = detail.mobile;
            profile.userName = detail.userName;
            // Tags are replaced rather than merged, so the local list matches the server's.
            profile.tags.clear();
            profile.tags.addAll(detail.tags);
            // Saved before MainActivity starts, so the stored profile is already updated when it
            // opens.
            UserHelper.saveUserInfo(profile);
            UserPrefs.getInstance(activity.context).setNewUser(true);
            UserPrefs.getInstance(activity.context).setNewUserGuideShown(false);
            MainActivity.start(activity.context, false);
            activity.finish();
        }
    }
}
