package com.selnolio.zanzan.ui.labelcontent;

class NoOpErrorCallback implements com.a.a.u {

    final LabelContentActivity activity;

    NoOpErrorCallback(LabelContentActivity a) {
        activity = a;
    }

    /**
     * Errors are dropped: nothing is shown and no state changes.
     */
    public void a(com.a.a.aa error) {
        // NO OP
    }
}
