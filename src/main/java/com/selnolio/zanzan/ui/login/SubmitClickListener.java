/*
 * Sends the finished profile when submit is tapped. It rechecks gender, avatar path and trimmed
 * nickname, then calls saveProfile with the stored user id and the located city. Right after, it
 * sends the chosen tag and saves the tag's name in UserPrefs.
 */
package com.selnolio.zanzan.ui.login;

import android.view.View;

import com.selnolio.zanzan.UserHelper;
import com.selnolio.zanzan.UserPrefs;
import com.selnolio.zanzan.data.UserProfile;

import java.util.ArrayList;
import java.util.List;

class SubmitClickListener implements View.OnClickListener {
    final NewUserProfileActivity activity;

    SubmitClickListener(NewUserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // tagId is not part of this check; the button's enabled state, set by updateSubmitState,
        // is what requires a tag.
        if (activity.genderType > 0 && activity.avatarPath != null && activity.avatarPath.length() > 0
                && activity.nicknameInput.getText().toString().trim().length() > 0) {
            List<String> filePaths = new ArrayList<String>();
            filePaths.add(activity.avatarPath);
            UserProfile userInfo = UserHelper.loadUserInfo();
            // Birthday goes as null, and city may still be null if no location fix has arrived.
            activity.saveProfile(userInfo.userId, activity.nicknameInput.getText().toString().trim(), filePaths,
                    activity.genderType, null, activity.city);
            // Sent right after saveProfile without waiting for its reply, so the two requests run
            // independently.
            NewUserProfileActivity.addTagToUserFor(activity, activity.tagId);
            UserPrefs.getInstance(activity.context).setLabel(activity.tagName);
        }
    }
}
