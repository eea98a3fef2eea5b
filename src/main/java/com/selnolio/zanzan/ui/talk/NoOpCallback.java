package com.selnolio.zanzan.ui.talk;

/**
 * Receives the value and does nothing with it.
 */
class NoOpCallback implements com.a.a.u {

	final TalkMessageListActivity activity;

	NoOpCallback(TalkMessageListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void a(com.a.a.aa requesterror) {
	}
}
