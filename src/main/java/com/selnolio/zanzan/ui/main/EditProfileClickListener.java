package com.selnolio.zanzan.ui.main;

import android.view.View;

import com.selnolio.zanzan.ui.settting.EditProfileActivity;

/**
 * Opens profile editing, then closes the popup menu that held the entry.
 * Taken from the Me tab's header (fragment) or from MainActivity's "more" popup (activity).
 */
class EditProfileClickListener implements View.OnClickListener {
    final MainFeedFragment fragment;
    final MainActivity activity;

    EditProfileClickListener(MainFeedFragment fragment) {
        this.fragment = fragment;
        this.activity = null;
    }

    EditProfileClickListener(MainActivity mainActivity) {
        activity = mainActivity;
        this.fragment = null;
    }

    /**
     * Opens the profile editor with the fragment's context.
     */
    @Override
    public void onClick(View v) {
        if (fragment != null) {
            EditProfileActivity.start(fragment.context);
            return;
        }
        EditProfileActivity.start(activity.context);
        if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
            // Cleared so later null checks skip the dismissed popup.
            activity.popupWindow = null;
        }
    }
}
