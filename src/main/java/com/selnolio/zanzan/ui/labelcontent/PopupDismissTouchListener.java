/*
 * On any touch, closes the activity's popup if one is showing and clears the reference; it returns
 * false so the touch still goes on to the view.
 */
package com.selnolio.zanzan.ui.labelcontent;

import android.view.MotionEvent;
import android.view.View;

class PopupDismissTouchListener implements View.OnTouchListener {

    final LabelContentActivity activity;

    PopupDismissTouchListener(LabelContentActivity labelContentActivity) {
        activity = labelContentActivity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
            activity.popupWindow = null;
        }
        return false;
    }
}
