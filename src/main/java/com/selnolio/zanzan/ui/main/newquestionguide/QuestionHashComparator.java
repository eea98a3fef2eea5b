/*
 * Sorts questions by the remainder of their hash code divided by 10; QuestionListCallback applies
 * this order before adding the list to the adapter.
 */
package com.selnolio.zanzan.ui.main.newquestionguide;

import com.selnolio.zanzan.data.Question;

import java.util.Comparator;

class QuestionHashComparator implements Comparator {
   final QuestionListCallback callback;

   QuestionHashComparator(QuestionListCallback callback) {
       this.callback = callback;
   }

   // Orders questions by the last decimal digit of their hash code
   public int compareByHash(Question q1, Question q2) {
       // Java's % keeps the sign, so a negative hash gives -9 to -1; for example, hashes 23 and -7
       // give 3 and -7, so the second question sorts first.
       long q1Hash = q1.hashCode() % 10;
       long q2Hash = q2.hashCode() % 10;

       long hashDiff = q1Hash - q2Hash;
       if (hashDiff > 0)
           return 1;
       else if (hashDiff < 0)
           return -1;
       else
           return 0;
   }

	@Override
	public int compare(Object lhs, Object rhs) {
		return compareByHash((Question) lhs, (Question) rhs);
	}
}
