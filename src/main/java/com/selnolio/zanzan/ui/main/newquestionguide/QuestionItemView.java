/*
 * One list row: it inflates view_question into itself, shows a question's content with a
 * one-character title, and sets a background on the divider view by row position. It keeps the
 * question so that QuestionItemClickListener can read it.
 */
package com.selnolio.zanzan.ui.main.newquestionguide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.data.Question;

class QuestionItemView extends RelativeLayout {
   private View divider;
   final NewQuestionGuideActivity activity;
   private Question question;
   private TextView titleView;
   private TextView contentView;

   public QuestionItemView(NewQuestionGuideActivity activity, Context ctx) {
       super(ctx);
       this.activity = activity;
       LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
       layoutInflater.inflate(R.layout.view_question, this, true);
       bindViews();
   }

   private void bindViews() {
       divider = findViewById(R.id.v_divider);
       titleView = (TextView) findViewById(R.id.tv_title);
       contentView = (TextView) findViewById(R.id.tv_content);
   }

   public Question getQuestion() {
       return question;
   }

   public void setQuestion(Question que, int pos) {
       if (que != null) {
           question = que;
           // For content of length 0 or 1 the texts and background keep their old values, though
           // the question is still stored.
           if (que.content.length() > 1) {
               // Takes the second-to-last character; for example, content "abcde" gives "d".
               String qtitle = que.content.substring(que.content.length() - 2, que.content.length() - 1);
               titleView.setText(qtitle);
               contentView.setText(que.content);
               
               // Positions 0 to 9 map to icons[0] to icons[9], and position 12 reuses icons[2].
               divider.setBackgroundResource(activity.icons[pos % 10]);
           }
       }
   }
}
