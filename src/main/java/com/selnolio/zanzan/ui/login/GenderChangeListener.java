/*
 * Reacts to the gender switch by recording 1 for male or 2 for female and showing that gender's
 * tags. It then clears the chosen tag, so submit stays disabled until a new tag is picked.
 */
package com.selnolio.zanzan.ui.login;

class GenderChangeListener implements com.selnolio.zanzan.ui.view.GenderChangeListener {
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
