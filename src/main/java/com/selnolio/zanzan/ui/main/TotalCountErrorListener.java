package com.selnolio.zanzan.ui.main;

/**
 * Does nothing on failure, so spareIntA and the badge keep their previous values.
 */
class TotalCountErrorListener implements com.a.a.u {
   final MainActivity activity;
   TotalCountErrorListener(MainActivity mainActivity) { activity = mainActivity; }

    @Override
    public void a(com.a.a.aa requestError) {

    }
}
