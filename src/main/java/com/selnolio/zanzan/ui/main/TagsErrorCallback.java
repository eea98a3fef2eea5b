package com.selnolio.zanzan.ui.main;

class TagsErrorCallback implements com.a.a.u {
    final MainFeedFragment fragment;

    TagsErrorCallback(MainFeedFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Failures are ignored, so the tag section keeps its previous state.
     */
    @Override
    public void a(com.a.a.aa err) {
    }
}
