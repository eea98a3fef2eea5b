/*
 * Click listener that asks the NewPersonalProfileActivity it was built with to show tab 0,
 * whatever view was clicked.
 */
package com.selnolio.zanzan.ui.personal;

import android.view.View;

class FirstTabClickListener implements View.OnClickListener {
    final NewPersonalProfileActivity activity;

    FirstTabClickListener(NewPersonalProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.switchTab(0);
    }
}
