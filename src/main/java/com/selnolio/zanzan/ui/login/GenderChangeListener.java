package com.selnolio.zanzan.ui.login;

import com.selnolio.zanzan.ui.view.OnGenderChangeListener;

class GenderChangeListener implements OnGenderChangeListener {
    final NewUserProfileActivity activity;

    GenderChangeListener(NewUserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGenderChanged(boolean isMale) {
        activity.genderType = isMale ? 1 : 2;
        activity.refreshTags();
        activity.tagId = -1;
        activity.tagName = null;
        activity.updateSubmitState();

    }
}
