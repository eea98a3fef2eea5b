package com.selnolio.zanzan.ui.activity;

/**
 * Drops errors from the splash data request, since nothing depends on it.
 */
class IgnoreErrorListener implements com.a.a.u {

    final WelcomeActivity activity;

    IgnoreErrorListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.a.a.aa requestError) {
        //do nothing, ignore the error
    }
}
