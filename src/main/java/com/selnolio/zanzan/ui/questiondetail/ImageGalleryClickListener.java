/*
 * Opens the gallery on the single image of the answer captured at construction, wrapping its URL
 * in a one-element list and starting at index 0.
 */
package com.selnolio.zanzan.ui.questiondetail;

import android.view.View;

import com.selnolio.zanzan.data.Answer2;
import com.selnolio.zanzan.ui.activity.GalleryActivity;

import java.util.ArrayList;

class ImageGalleryClickListener  implements android.view.View.OnClickListener{
	final ZanzanQuestionDetailActivity activity;
	final Answer2 data;
	
	ImageGalleryClickListener(ZanzanQuestionDetailActivity activity, Answer2 data){
		this.activity = activity;
		this.data = data;
	}
	
	@Override
	public void onClick(View v) {
		// GalleryActivity.start takes a list, so even one URL is passed inside one.
		ArrayList<String> imgs = new ArrayList<String>();
		imgs.add(data.imageUrl);
		GalleryActivity.start(activity.context, imgs, 0);
	}
	
}
