/*
 * Sends the current question text and the single cover path to submitQuestion with category 0,
 * then records an analytics event.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;

import com.stats.agent.Analytics;

import java.util.ArrayList;

class SubmitQuestionClickListener implements View.OnClickListener {
    SubmitQuestionClickListener(PublishQuestionFragment fragment) {
        this.fragment=fragment;
    }

    final PublishQuestionFragment fragment;

    @Override
    public void onClick(View v) {
        String question = fragment.questionEdit.getText().toString();
        int categoryId = 0;
        ArrayList<String> images = new ArrayList<String>();
        // The list always holds exactly one entry. The button is meant to be enabled only once
        // updateSubmitButton has seen an image.
        images.add(fragment.imagePath);
        fragment.submitQuestion(question, categoryId, images);
        Analytics.trackEvent(fragment.activity, "question__submit");

    }
}
