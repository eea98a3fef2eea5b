/*
 * For a logged-in user, posts a TabTwoEvent on every tap and switches to tab 2 if it is not
 * selected; otherwise only the login prompt is shown.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;

import com.selnolio.zanzan.UserHelper;

class TabTwoClickListener implements android.view.View.OnClickListener {
   final MainActivity activity;

   TabTwoClickListener(MainActivity mainActivity) {
       activity = mainActivity;
   }

   public void onClick(View view) {
       if (UserHelper.isLoggedIn()) {
           de.greenrobot.event.EventBus.getDefault().post(new com.selnolio.zanzan.event.TabTwoEvent());
           if (activity.selectedTab != 2)
               activity.selectTab(2);
       } else
           activity.showLoginPrompt();
   }
}
