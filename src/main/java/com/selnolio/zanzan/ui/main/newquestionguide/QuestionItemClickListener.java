/*
 * Opens IntroductionQuestionActivity for the tapped row's question, which is read from the row
 * view rather than from the adapter.
 */
package com.selnolio.zanzan.ui.main.newquestionguide;

import android.view.View;
import android.widget.AdapterView;

class QuestionItemClickListener implements AdapterView.OnItemClickListener {
   final NewQuestionGuideActivity activity;

   QuestionItemClickListener(NewQuestionGuideActivity activity) {
       this.activity = activity;
   }

   public void onItemClick(AdapterView<?> adapterView, View itemView, int pos, long id) {
       // Taps on views that are not QuestionItemView are ignored.
       if (itemView != null && itemView instanceof QuestionItemView) {
           QuestionItemView questionItemView = (QuestionItemView) itemView;
           IntroductionQuestionActivity.start(activity, questionItemView.getQuestion());
       }
   }
}
