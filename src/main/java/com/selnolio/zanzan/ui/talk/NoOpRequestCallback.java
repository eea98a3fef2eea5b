package com.selnolio.zanzan.ui.talk;

/**
 * Receives the value and does nothing with it.
 */
class NoOpRequestCallback
    implements com.a.a.u {

    final TalkMessageListActivity activity;

    NoOpRequestCallback(TalkMessageListActivity talkmessagelistactivity) {
        super();
        activity = talkmessagelistactivity;
    }

    @Override
	public void a(com.a.a.aa requesterror) {
    }
}
