package com.selnolio.zanzan.ui.main;

/**
 * Does nothing on failure, so spareIntB and the badge keep their previous values.
 */
class ListCountErrorListener implements com.a.a.u {
   final MainActivity activity;
   ListCountErrorListener(MainActivity mainActivity) { activity = mainActivity; }

    @Override
    public void a(com.a.a.aa requestError) {

    }
}
