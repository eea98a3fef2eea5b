/*
 * Click listener that calls onBackPressed on its activity; setLeftBackButton installs it on the
 * title bar's left action.
 */
package com.selnolio.zanzan.ui.activity;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {
    BackClickListener2(NetworkStatusActivity activity) {
        this.activity = activity;
    }

    final NetworkStatusActivity activity;

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
