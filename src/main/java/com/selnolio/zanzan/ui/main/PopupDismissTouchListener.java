/*
 * Dismisses the activity's popup window on any touch of the view it is attached to, if it is
 * showing, and sets the shared field to null.
 */
package com.selnolio.zanzan.ui.main;

import android.view.MotionEvent;
import android.view.View;

class PopupDismissTouchListener implements View.OnTouchListener {
    final MainActivity activity;

    PopupDismissTouchListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
            activity.popupWindow = null;
        }
        // Returning false leaves the touch unconsumed, so the view still handles it normally.
        return false;
    }
}
