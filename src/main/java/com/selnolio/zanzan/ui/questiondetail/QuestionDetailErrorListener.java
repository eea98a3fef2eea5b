/*
 * Volley error listener that QuestionDetailActivity.loadAnswers registers; it keeps the activity
 * reference and takes no action when an error arrives.
 */
package com.selnolio.zanzan.ui.questiondetail;

class QuestionDetailErrorListener implements com.android.volley.Response.ErrorListener {

    final QuestionDetailActivity activity;

    QuestionDetailErrorListener(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
