package com.selnolio.zanzan.ui.questiondetail;

/**
 * Passed as the error callback by loadAnswers in QuestionDetailActivity.
 */
class QuestionDetailErrorListener implements com.a.a.u {

    final QuestionDetailActivity activity;

    QuestionDetailErrorListener(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.a.a.aa error) {
    }
}
