/*
 * Updates the remaining-character counter and the submit button after each edit of the question
 * box.
 */
package com.selnolio.zanzan.ui.main;

import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.selnolio.zanzan.R;

class QuestionTextWatcher implements TextWatcher {
    QuestionTextWatcher(PublishQuestionFragment fragment) {
        this.fragment=fragment;
    }

    final  PublishQuestionFragment fragment;

    @Override
    public void afterTextChanged(Editable s) {
        String question = s.toString();
        Resources resources = fragment.activity.getResources();
        fragment.countView.setVisibility(View.VISIBLE);
        // Shows 50 minus the length. For example, 42 characters show 8 and 53 characters show -3.
        fragment.countView.setText(String.valueOf(50 - question.length()));
        // Above 50 the counter switches to the warning colour. Exactly 50 shows 0 and keeps the
        // normal colour.
        if (question.length() > 50) {
            fragment.countView.setTextColor(resources.getColor(R.color.color_fb4c4c));
        } else {
            fragment.countView.setTextColor(resources.getColor(R.color.color_ff6a8b));
        }
        // Uses the same limit of 50 as updateSubmitButton, so the counter and the button agree.
        fragment.updateSubmitButton();

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
