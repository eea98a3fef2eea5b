/*
 * When a type-8 row is tapped, builds a TalkMessage from the notification and opens the talk
 * screen with it. It then marks that single notification read on the server and removes it from
 * the adapter. The question fields fill the post data and the talk user fields fill the commenter.
 * The answer, praise and star counts, the status and the images are fixed at zero or null instead
 * of being read from the item.
 */
package com.selnolio.zanzan.ui.message;

import android.view.View;

import com.selnolio.zanzan.data.NotificationItem;
import com.selnolio.zanzan.data.TalkMessage;
import com.selnolio.zanzan.ui.talk.TalkMessageListActivity;

import java.util.ArrayList;
import java.util.List;

class MessageReplyClickListener
  implements android.view.View.OnClickListener
{
  final MessageItemView itemView;
  final NotificationItem item;

  MessageReplyClickListener(MessageItemView itemView, NotificationItem item)
  {
    this.itemView = itemView;
    this.item = item;
  }

  public void onClick(View view)
  {
    TalkMessage talkMessage = new TalkMessage();
    talkMessage.imageUrl = this.item.questionThumbUrl;
    talkMessage.authorUid = this.item.publisherId;
    talkMessage.title = this.item.questionTitle;
    talkMessage.commentContent = this.item.questionContent;
    talkMessage.authorAvatarUrl = this.item.questionAuthorAvatarUrl;
    talkMessage.authorName = this.item.publisherName;
    talkMessage.answerCount = 0;
    talkMessage.praiseCount = 0;
    talkMessage.starCount = 0;
    talkMessage.images = null;
    talkMessage.createTime = this.item.createTime;
    talkMessage.commenterUid = this.item.talkUserId;
    talkMessage.pid = this.item.questionId;
    talkMessage.status = 0;
    talkMessage.commenterName = this.item.talkUserName;
    talkMessage.commenterAvatarUrl = this.item.avatarUrl;
    // startActivity only queues the launch, so the local updates below still run within this
    // click.
    TalkMessageListActivity.startTalkWithData(this.itemView.activity.context, this.item.talkTitle, this.item.talkUserId, this.item.questionId, talkMessage);
    this.itemView.bind(this.item);
    List<Long> ids = new ArrayList();
    ids.add(Long.valueOf(this.item.id));
    // Sends a one-element id list with the question type fixed at 0; the reply is ignored by the
    // no-op listeners.
    this.itemView.activity.markMessagesRead(ids, this.item.questionId, 0);
    // Removed locally without waiting for the server; the row goes away the next time the adapter
    // is redrawn, which MessageActivity.onResume does.
    this.itemView.activity.adapter.removeItem(this.item);
  }
}
