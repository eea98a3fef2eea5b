/*
 * Closes the options popup on a touch on its content view and nulls the shared reference, so the
 * next showPopup builds a new popup.
 */
package com.selnolio.zanzan.ui.talk;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchDismissListener implements View.OnTouchListener {

    final TalkMessageListActivity activity;

    PopupTouchDismissListener(TalkMessageListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent)
    {
        if (this.activity.popupWindow != null && this.activity.popupWindow.isShowing())
        {
            this.activity.popupWindow.dismiss();
            this.activity.popupWindow = null;
        }
        // Returning false leaves the touch unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
