/*
 * Plain holder for one list row: type picks the layout, and text, comment or reply supply its
 * content; type starts as ITEM_TYPE_NONE.
 */
package com.selnolio.zanzan.ui.questiondetail;

import com.selnolio.zanzan.data.Answer;

class AnswerItem2 {
    final ExploreQuestionDetailActivity activity;
    public Answer comment;
    public String text;
    public int type;
    public Answer reply;

    AnswerItem2(ExploreQuestionDetailActivity activity) {
        this.activity = activity;
        type = ExploreQuestionDetailActivity.ITEM_TYPE_NONE;
    }
}
