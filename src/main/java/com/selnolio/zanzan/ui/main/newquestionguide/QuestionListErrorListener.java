package com.selnolio.zanzan.ui.main.newquestionguide;

import com.a.a.aa;
import com.a.a.u;

/**
 * On failure, ends loading and reveals the list so the empty view shows.
 */
class QuestionListErrorListener implements u {
   final NewQuestionGuideActivity activity;

   QuestionListErrorListener(NewQuestionGuideActivity newQuestionGuideActivity) {
       activity = newQuestionGuideActivity;
   }

   @Override
   public void a(aa requestError) {
       activity.showWaitDialog(false);
       activity.listView.setVisibility(0);
   }
}
