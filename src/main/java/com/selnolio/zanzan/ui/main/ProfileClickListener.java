/*
 * Forwards each click, with the clicked view, to the main activity's showMorePopup.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;

class ProfileClickListener implements View.OnClickListener {
    ProfileClickListener(MainActivity activity) {
        this.activity = activity;
    }

    final MainActivity activity;

    @Override
    public void onClick(View view) {

        activity.showMorePopup(view);


    }
}
