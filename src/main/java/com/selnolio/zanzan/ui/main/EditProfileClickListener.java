package com.selnolio.zanzan.ui.main;

import android.view.View;

import com.selnolio.zanzan.ui.settting.EditProfileActivity;

class EditProfileClickListener implements View.OnClickListener {
    final MainFeedFragment fragment;

    EditProfileClickListener(MainFeedFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Opens the profile editor with the fragment's context.
     */
    @Override
    public void onClick(View v) {
        EditProfileActivity.start(fragment.context);
    }
}
