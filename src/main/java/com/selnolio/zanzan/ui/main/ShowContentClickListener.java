package com.selnolio.zanzan.ui.main;

import android.view.View;

class ShowContentClickListener implements android.view.View.OnClickListener {
   final MainActivity activity;

   ShowContentClickListener(MainActivity mainActivity) {
       activity = mainActivity;
   }

   /**
    * The first guide tip is swapped for the second.
    */
   public void onClick(View view) {
       activity.guideTipViewOne.setVisibility(View.GONE);
       activity.guideTipViewTwo.setVisibility(View.VISIBLE);
   }
}
