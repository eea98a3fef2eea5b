package com.selnolio.zanzan.ui.activity;

/**
 * A failed startup request still leaves the splash screen.
 */
class NavigateOnErrorListener implements com.a.a.u {

    final WelcomeActivity activity;

    NavigateOnErrorListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.a.a.aa requestError) {
        activity.navigateNext();
    }
}
