/*
 * Click handler that goes on from the splash screen to the next screen.
 */
package com.selnolio.zanzan.ui.activity;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {

    final StartupResponseCallback owner;

    RefreshClickListener(StartupResponseCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.activity.navigateNext();
    }
}
