/*
 * Attached to the nickname field, only afterTextChanged acts, calling updateSubmitState once each
 * edit is in the text.
 */
package com.selnolio.zanzan.ui.login;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Rechecks the submit button on each nickname edit.
 */
class NicknameWatcher implements TextWatcher {
    final NewUserProfileActivity activity;

    NicknameWatcher(NewUserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Running after the change means the activity reads the new text, not the old one.
        activity.updateSubmitState();
    }
}
