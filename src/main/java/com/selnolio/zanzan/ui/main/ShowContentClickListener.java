package com.selnolio.zanzan.ui.main;

import android.view.View;

class ShowContentClickListener implements android.view.View.OnClickListener {
   final MainActivity activity;

   ShowContentClickListener(MainActivity mainActivity) {
       activity = mainActivity;
   }

   /**
    * 8 is View.GONE and 0 is View.VISIBLE: the first guide tip is swapped for the second.
    */
   public void onClick(View view) {
       activity.guideTipViewOne.setVisibility(8);
       activity.guideTipViewTwo.setVisibility(0);
   }
}
