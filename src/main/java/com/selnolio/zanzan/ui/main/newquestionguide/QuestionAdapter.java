/*
 * Backs the question list with an in-memory list that QuestionListCallback fills through
 * addQuestions, and builds each row as a QuestionItemView, reusing a recycled row only when it has
 * that type.
 */
package com.selnolio.zanzan.ui.main.newquestionguide;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selnolio.zanzan.data.Question;

import java.util.ArrayList;
import java.util.List;

class QuestionAdapter extends BaseAdapter {
   final NewQuestionGuideActivity activity;
   private List<Question> questions = new ArrayList<>();

   QuestionAdapter(NewQuestionGuideActivity newQuestionGuideActivity) {
       activity = newQuestionGuideActivity;
   }

   /**
    * Appends, so repeated loads add to the existing rows, and tells the list. A null list is ignored.
    */
   public void addQuestions(List<Question> questionList) {
       if (questionList != null)
           questions.addAll(questionList);
       notifyDataSetChanged();
   }

   public int getCount() {
       int count = 0;
       if (questions != null)
           count = questions.size();
       return count;
   }

   /**
    * pos must be within 0 to getCount()-1, since the list lookup throws otherwise.
    */
   public Object getItem(int pos) {
       Object item = null;
       if (questions != null)
           item = questions.get(pos);
       return item;
   }

   /**
    * The row position serves as its id.
    */
   public long getItemId(int pos) {
       return pos;
   }

	public View getView(int position, View convertView, ViewGroup parent) {
		QuestionItemView questionItemView = null;
		// A recycled view of any other type is not reused, and a fresh row is built instead.
		if (convertView != null && convertView instanceof QuestionItemView) {
			questionItemView = (QuestionItemView) convertView;
		} else {
			questionItemView = new QuestionItemView(activity, activity.context);
		}
		// The position is passed so that the row picks its background image from it.
		questionItemView.setQuestion(this.questions.get(position), position);
		return questionItemView;
	}
}
