/*
 * Attached to the answer field of IntroductionQuestionActivity, it toggles that activity's
 * submitButton after each edit.
 */
package com.selnolio.zanzan.ui.main.newquestionguide;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Submit is enabled only while the answer holds some text.
 */
class AnswerTextWatcher implements TextWatcher {
    final IntroductionQuestionActivity activity;

    AnswerTextWatcher(IntroductionQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // trim drops leading and trailing whitespace, so an answer of only spaces, such as "   ",
        // leaves the button disabled.
        activity.submitButton.setEnabled(s.toString().trim().length() > 0);
    }
}
