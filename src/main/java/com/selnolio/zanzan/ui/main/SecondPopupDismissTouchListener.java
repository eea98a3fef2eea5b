/*
 * Dismisses the activity's popup window on any touch of its view, if it is showing, and clears the
 * shared field.
 */
package com.selnolio.zanzan.ui.main;

import android.view.MotionEvent;
import android.view.View;

class SecondPopupDismissTouchListener implements View.OnTouchListener {
   final MainActivity activity;

   SecondPopupDismissTouchListener(MainActivity mainActivity) {
       activity = mainActivity;
   }

   public boolean onTouch(View view, MotionEvent motionEvent) {
       if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
           activity.popupWindow.dismiss();
           activity.popupWindow = null;
       }
       // Returning false lets the touch pass on to the view's normal handling.
       return false;
   }
}
