/*
 * Touch listener on the avatar view that always returns false, so the touch is never consumed and
 * the avatar's click listener still opens the picker.
 */
package com.selnolio.zanzan.ui.login;

import android.view.MotionEvent;
import android.view.View;

class AvatarTouchListener implements View.OnTouchListener {
    final NewUserProfileActivity activity;

    AvatarTouchListener(NewUserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.avatarLoaded) {

        }
        return false;
    }
}
