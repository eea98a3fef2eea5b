package com.selnolio.zanzan.ui.questiondetail;

import com.a.a.aa;
import com.a.a.u;

/**
 * Does nothing, so the flags and list stay as they were.
 */
class ExploreMoreErrorListener implements u {
    final ExploreQuestionDetailActivity activity;

    ExploreMoreErrorListener(final ExploreQuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(aa error) {
    }
}
