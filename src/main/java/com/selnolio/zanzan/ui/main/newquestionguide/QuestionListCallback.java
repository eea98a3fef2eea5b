/*
 * Parses the question list, sorts it with QuestionHashComparator and appends it to the adapter;
 * whatever the parse gives, the waiting dialog closes and the list is shown.
 */
package com.selnolio.zanzan.ui.main.newquestionguide;

import android.view.View;

import com.selnolio.zanzan.data.JsonParser;

import java.util.Collections;
import java.util.List;

class QuestionListCallback implements com.android.volley.Response.Listener<String> {
    final NewQuestionGuideActivity activity;

    QuestionListCallback(NewQuestionGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String jsonString) {
        // A null result skips the sort and the adapter, so the rows stay as they were.
        List questions = JsonParser.parseWarehouses(jsonString);
        if (questions != null) {
            Collections.sort(questions, new QuestionHashComparator(this));
            activity.adapter.addQuestions(questions);
        }
        activity.showWaitDialog(false);
        activity.listView.setVisibility(View.VISIBLE);
    }
}
