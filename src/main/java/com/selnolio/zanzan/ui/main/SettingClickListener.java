/*
 * Opens the settings screen, then dismisses the activity's popup window if it is showing and sets
 * the shared popupWindow field to null.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;

import com.selnolio.zanzan.ui.settting.SettingActivity;

class SettingClickListener implements android.view.View.OnClickListener {
   final MainActivity activity;

   SettingClickListener(MainActivity mainActivity) {
       activity = mainActivity;
   }

   public void onClick(View view) {
       SettingActivity.start(activity.context);
       if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
           activity.popupWindow.dismiss();
           activity.popupWindow = null;
       }
   }
}
