package com.selnolio.zanzan.ui.settting;

import com.a.a.aa;
import com.a.a.u;

/**
 * A failed send shows nothing and leaves the screen open.
 */
class SubmitErrorCallback implements u {
    final FeedbackActivity activity;

    SubmitErrorCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(aa error) {

    }
}
