/*
 * Keeps the keyboard and the activity's notice view in step with focus on the question box.
 * Gaining focus hides the notice and opens the keyboard, and losing it does the reverse.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;

import com.selnolio.zanzan.util.CommonUtils;

class QuestionFocusChangeListener implements View.OnFocusChangeListener  {
    QuestionFocusChangeListener(PublishQuestionFragment fragment) {
        this.fragment=fragment;
    }

    final PublishQuestionFragment fragment;
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            fragment.activity.hideNoticeView();
            CommonUtils.showKeyboard( fragment.activity, fragment.questionEdit);

        } else {
            fragment.activity.showNoticeView();
            CommonUtils.hideKeyboard(fragment.activity, fragment.questionEdit);
        }
    }
}
