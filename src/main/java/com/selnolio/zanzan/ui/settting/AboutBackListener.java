/*
 * Click listener that sends a tap to AboutActivity's onBackPressed, so the toolbar back acts like
 * the system back.
 */
package com.selnolio.zanzan.ui.settting;

import android.view.View;

class AboutBackListener implements View.OnClickListener {
    final AboutActivity activity;

    AboutBackListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
