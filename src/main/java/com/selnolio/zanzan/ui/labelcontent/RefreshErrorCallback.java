package com.selnolio.zanzan.ui.labelcontent;

class RefreshErrorCallback implements com.a.a.u {

    final LabelContentActivity activity;

    RefreshErrorCallback(LabelContentActivity a) {
        activity = a;
    }

    /**
     * On any error the question is redrawn with its current, unchanged counts.
     */
    public void a(com.a.a.aa error) {
        activity.refreshQuestion();
    }
}
