/*
 * Shows the item's image in the gallery by passing a one-element list with its stored URL and
 * start index 0; StaredItemView attaches it to the thumbnail, so tapping the image does not open
 * the talk screen.
 */
package com.selnolio.zanzan.ui.mycontentlist;

import android.view.View;

import com.selnolio.zanzan.data.ContentItem;
import com.selnolio.zanzan.ui.activity.GalleryActivity;

import java.util.ArrayList;

class StaredGalleryClickListener implements View.OnClickListener{

    final StaredItemView itemView;
    final ContentItem item;

    StaredGalleryClickListener(StaredItemView itemView, ContentItem item){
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
