package com.selnolio.zanzan.ui.questiondetail;

import com.a.a.aa;
import com.a.a.u;

/**
 * Does nothing: no message and no change of state.
 */
class ExploreSilentErrorListener implements u {
    final ExploreQuestionDetailActivity activity;

    ExploreSilentErrorListener(final ExploreQuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(aa error) {
    }
}
