package com.selnolio.zanzan.ui.questiondetail;

import com.a.a.aa;
import com.a.a.u;

/**
 * Does nothing, so the screen and its flags stay as they were.
 */
class ExploreIgnoreErrorListener implements u {
    final ExploreQuestionDetailActivity activity;

    ExploreIgnoreErrorListener(final ExploreQuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(aa error) {
    }
}
