/*
 * Success callback for requests whose reply is not needed; the response body is ignored.
 */
package com.selnolio.zanzan.ui.questiondetail;

import com.android.volley.Response;

class ExploreEmptyResponseListener implements Response.Listener<String> {
    final ExploreQuestionDetailActivity activity;

    ExploreEmptyResponseListener(final ExploreQuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String result) {
    }
}
