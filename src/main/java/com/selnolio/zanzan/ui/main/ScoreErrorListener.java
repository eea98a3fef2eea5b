package com.selnolio.zanzan.ui.main;

/**
 * Does nothing on failure, so spareIntC and the badge keep their previous values.
 */
class ScoreErrorListener implements com.a.a.u {
   final MainActivity activity;
   ScoreErrorListener(MainActivity mainActivity) { activity = mainActivity; }

    @Override
    public void a(com.a.a.aa requestError) {

    }
}
