package com.selnolio.zanzan.ui.questiondetail;

import com.a.a.v;

/**
 * The response is ignored, and the screen is not refreshed from it.
 */
class ExploreEmptyResponseListener implements v<String> {
    final ExploreQuestionDetailActivity activity;

    ExploreEmptyResponseListener(final ExploreQuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String result) {
    }
}
