/*
 * Click listener that asks the NewPersonalProfileActivity it was built with to show tab 1,
 * whatever view was clicked.
 */
package com.selnolio.zanzan.ui.personal;

import android.view.View;

class SecondTabClickListener implements View.OnClickListener {
    final NewPersonalProfileActivity activity;

    SecondTabClickListener(NewPersonalProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.switchTab(1);
    }
}
