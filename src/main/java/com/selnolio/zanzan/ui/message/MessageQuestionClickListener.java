/*
 * When a type-7 row is tapped, drops every notification for that question from the adapter, then
 * opens the question's detail screen. The change is redrawn by MessageActivity.onResume, which
 * also closes the list if nothing is left.
 */
package com.selnolio.zanzan.ui.message;

import android.view.View;

import com.selnolio.zanzan.data.NotificationItem;
import com.selnolio.zanzan.ui.questiondetail.QuestionDetailActivity;

class MessageQuestionClickListener
  implements android.view.View.OnClickListener
{
  final MessageItemView itemView;
  final NotificationItem item;

  MessageQuestionClickListener(MessageItemView itemView, NotificationItem item)
  {
    this.itemView = itemView;
    this.item = item;
  }

  public void onClick(View view)
  {
    this.itemView.activity.adapter.removeByTargetId(this.item.questionId);
    QuestionDetailActivity.start(this.itemView.activity.context, this.item.questionId);
  }
}
