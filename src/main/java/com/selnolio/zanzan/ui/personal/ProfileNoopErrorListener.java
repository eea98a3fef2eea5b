package com.selnolio.zanzan.ui.personal;

/**
 * Errors are deliberately ignored, so the screen keeps whatever it already shows.
 */
class ProfileNoopErrorListener implements com.a.a.u {
    final NewPersonalProfileActivity activity;

    ProfileNoopErrorListener(NewPersonalProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.a.a.aa error) {
    }
}
