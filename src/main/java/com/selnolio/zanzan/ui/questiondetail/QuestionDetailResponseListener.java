/*
 * Volley response listener that QuestionDetailActivity.loadAnswers registers; it keeps the
 * activity reference and leaves the String response unused.
 */
package com.selnolio.zanzan.ui.questiondetail;

class QuestionDetailResponseListener implements com.android.volley.Response.Listener<String> {

    final QuestionDetailActivity activity;

    QuestionDetailResponseListener(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
    }
}
