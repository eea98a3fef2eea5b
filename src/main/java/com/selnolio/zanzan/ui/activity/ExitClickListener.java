/*
 * Click listener that finishes the startup activity and then ends the whole process with
 * System.exit(0). It is the exit choice of the forced-update dialog.
 */
package com.selnolio.zanzan.ui.activity;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
    ExitClickListener(StartupResponseCallback parent) {
        this.parent = parent;
    }

    final StartupResponseCallback parent;

    @Override
    public void onClick(View v) {
        parent.activity.finish();
        System.exit(0);
    }
}
