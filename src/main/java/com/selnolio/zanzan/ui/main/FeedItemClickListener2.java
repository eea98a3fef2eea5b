/*
 * When a feed tile is tapped, copies the signed-in user as commenter and the tapped ContentItem's
 * author, tags and content into a new TalkMessage. It then opens TalkMessageListActivity with that
 * message and marks the item read.
 */
package com.selnolio.zanzan.ui.main;

import android.view.View;

import com.selnolio.zanzan.UserHelper;
import com.selnolio.zanzan.data.ContentItem;
import com.selnolio.zanzan.data.TalkMessage;
import com.selnolio.zanzan.ui.talk.TalkMessageListActivity;

class FeedItemClickListener2 implements View.OnClickListener {
    final FeedItemView2 itemView;
    final ContentItem item;

    FeedItemClickListener2(FeedItemView2 itemView, ContentItem item) {
        this.itemView = itemView;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        TalkMessage talkMessage = new TalkMessage();

        talkMessage.commenterAvatarUrl = UserHelper.loadUserInfo().icon;
        talkMessage.commenterUid = UserHelper.loadUserInfo().userId;
        talkMessage.commenterName = UserHelper.loadUserInfo().userName;

        talkMessage.title = item.title;
        talkMessage.type = item.type;
        talkMessage.score = item.score;

        talkMessage.tagC = item.tagC;
        talkMessage.tagB = item.tagB;
        talkMessage.tagD = item.tagD;

        talkMessage.avatarUrl = item.avatarUrl;
        talkMessage.authorName = item.userName;
        talkMessage.authorUid = item.userId;
        talkMessage.talkId = item.talkId;

        talkMessage.tagA = item.tagA;
        talkMessage.extraText = item.extraText;
        talkMessage.imageUrl = item.imageUrl;

        TalkMessageListActivity.startTalkWithData(itemView.owner.activity,
                item.userName, item.userId, item.talkId, talkMessage);

        // The item is the same object the adapter holds, so clearing its unread count here carries
        // over to later rebinds of that position. The rebind refreshes this tile at once.
        item.unreadCount = 0;
        itemView.bindItem(item);
    }
}
