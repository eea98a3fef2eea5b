/*
 * Opens the gallery on a one-element list holding the item's stored image URL, starting at index
 * 0, using the context taken from the given CommentItemView's activity.
 */
package com.selnolio.zanzan.ui.mycontentlist;

import android.view.View;

import com.selnolio.zanzan.data.ContentItem;
import com.selnolio.zanzan.ui.activity.GalleryActivity;

import java.util.ArrayList;

class QuestionGalleryClickListener implements View.OnClickListener{

    final CommentItemView itemView;
    final ContentItem item;

    QuestionGalleryClickListener(CommentItemView itemView, ContentItem item){
        this.itemView = itemView;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        ArrayList<String> images = new ArrayList<String>();
        images.add(item.imageUrl);
        GalleryActivity.start(itemView.activity.context, images, 0);
    }
}
