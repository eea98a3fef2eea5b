/*
 * On a failed request, closes the waiting dialog and shows the list, which gained no rows from
 * this request, so its empty-state view can show.
 */
package com.selnolio.zanzan.ui.main.newquestionguide;

import android.view.View;
import com.android.volley.VolleyError;
import com.android.volley.Response;

class QuestionListErrorListener implements Response.ErrorListener {
   final NewQuestionGuideActivity activity;

   QuestionListErrorListener(NewQuestionGuideActivity newQuestionGuideActivity) {
       activity = newQuestionGuideActivity;
   }

   @Override
   public void onErrorResponse(VolleyError requestError) {
       activity.showWaitDialog(false);
       activity.listView.setVisibility(View.VISIBLE);
   }
}
