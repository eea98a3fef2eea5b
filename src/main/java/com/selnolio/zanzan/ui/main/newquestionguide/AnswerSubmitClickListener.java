/*
 * Builds the finished question text from the picked question's template and the typed answer, and
 * returns it to the caller as the activity result.
 */
package com.selnolio.zanzan.ui.main.newquestionguide;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.selnolio.zanzan.data.Question;

class AnswerSubmitClickListener implements android.view.View.OnClickListener {
   final IntroductionQuestionActivity activity;
   final Question question;

   AnswerSubmitClickListener(IntroductionQuestionActivity introductionQuestionActivity, Question pickedQuestion) {
       activity = introductionQuestionActivity;
       question = pickedQuestion;
   }

   public void onClick(View view) {
       String newQuestionContent = question.answerTemplate;
       newQuestionContent = newQuestionContent.replace("{answer}", activity.answerInput.getText().toString());
       Intent resultIntent = new Intent();
       resultIntent.putExtra("NEW_QUESTION_RESULT", newQuestionContent);
       // NewQuestionGuideActivity requires RESULT_OK before relaying.
       activity.setResult(Activity.RESULT_OK, resultIntent);
       activity.finish();
   }
}
