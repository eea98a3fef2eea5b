/*
 * Opens the gallery from the talk header image by wrapping the message's single image URL in a
 * one-item list and starting at index 0.
 */
package com.selnolio.zanzan.ui.talk;

import android.view.View;

import com.selnolio.zanzan.data.TalkMessage;
import com.selnolio.zanzan.ui.activity.GalleryActivity;

import java.util.ArrayList;

class TalkImageClickListener implements View.OnClickListener {

    final TalkMessage talkMessage;
    final TalkMessageListActivity activity;

    TalkImageClickListener(TalkMessageListActivity activity, TalkMessage talkMessage)
    {
        this.activity = activity;
        this.talkMessage = talkMessage;
    }

    @Override
    public void onClick(View view)
    {
        ArrayList<String> urlList = new ArrayList<>();
        // The raw imageUrl is used here, without the query suffix that the header appends for its
        // own display.
        urlList.add(this.talkMessage.imageUrl);
        GalleryActivity.start(this.activity.context, urlList, 0);
    }
}
