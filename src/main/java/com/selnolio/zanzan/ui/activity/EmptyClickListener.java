/*
 * Click listener whose onClick is empty. showLoginPrompt passes it as the login dialog's second
 * button, so that button runs no code of its own.
 */
package com.selnolio.zanzan.ui.activity;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    EmptyClickListener(NetworkStatusActivity activity) {
        this.activity = activity;
    }

    final NetworkStatusActivity activity;

    @Override
    public void onClick(View v) {
    }
}
