/*
 * Feeds a ViewPager with pages of emoji images, each page holding up to 21 images in three rows of
 * 7. The constructor copies the tag and resource-id lists and works out the real page count.
 * instantiateItem maps a pager position onto one of those pages, builds its rows, and gives each
 * image a row listener that edits the shared ZZEditText using the image's tag. Both lists are read
 * by the same index, so the resource list must be at least as long as the tag list.
 */
package com.selnolio.zanzan.ui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.ui.view.ZZEditText;
import com.selnolio.zanzan.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class EmojiPagerAdapter extends PagerAdapter {
	private Context context;
	ZZEditText editText;
	private int emojiCount;
	/**
	 * Must equal three rows of rowSize, because instantiateItem fills exactly three rows per page.
	 */
	final int pageSize = 21;
	final int rowSize = 7;
	private int pageCount;
	private List<String> emojiTags = new ArrayList<String>();
	private List<Integer> emojiResIds = new ArrayList<Integer>();
	
	
	public EmojiPagerAdapter(Context context, ZZEditText editText, List<String> emojiTags, List<Integer> resIds){
		this.context = context;
		this.editText = editText;
		this.emojiTags.addAll(emojiTags);
		this.emojiResIds.addAll(resIds);
		this.emojiCount = this.emojiTags.size();
		int leftEmojiCount = emojiCount % pageSize;
		int tempPageCount = emojiCount / pageSize;
		// Ceiling division: 45 emojis give 2 full pages plus 3 left over, so 3 pages. An empty tag
		// list gives 0, and instantiateItem would then divide by zero.
		pageCount = leftEmojiCount != 0 ? tempPageCount + 1 : tempPageCount;
	}
	
	
	@Override
	public int getCount() {
		// Fixed at 100 whatever pageCount is; instantiateItem wraps positions with a modulo, so
		// the real pages repeat as the user swipes.
		return 100;
	}
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	@Override
	public Object instantiateItem(ViewGroup container, int index){
		View view = View.inflate(context, R.layout.emoji_page, null);
		LinearLayout rowOne = (LinearLayout) view.findViewById(R.id.emoji_page_row_one);
		LinearLayout rowTwo = (LinearLayout) view.findViewById(R.id.emoji_page_row_two);
		LinearLayout rowThree = (LinearLayout) view.findViewById(R.id.emoji_page_row_three);
		
		// Parsed as (index % pageCount) * pageSize. With 3 pages, position 4 maps to page 1, which
		// starts at emoji 21.
		int emojiIndex = index % pageCount * pageSize;
		int i;
		
		if(emojiIndex < emojiCount){
			// Each row's end is capped at emojiCount. With 45 emojis, page 2 starts at 42, so row
			// one holds emojis 42 to 44 and the later rows are skipped.
			i = emojiCount > rowSize + emojiIndex ? emojiIndex + rowSize : emojiCount;		
			for (int j = emojiIndex; j < i; j++) {
				ImageView imageView = new ImageView(context);
				imageView.setImageResource(emojiResIds.get(j));
				imageView.setTag(emojiTags.get(j));
				imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				rowOne.measure(0, 0);
				// Each image is 29dp square with a 20dp left margin.
				LayoutParams params = new LayoutParams(CommonUtils.dpToPx(context, 29), CommonUtils.dpToPx(context, 29));
				params.setMargins(CommonUtils.dpToPx(context, 20), 0, 0, 0);
				imageView.setLayoutParams(params);
				rowOne.addView(imageView);
				// Each image gets its own listener holding that image, so a click reads this
				// image's tag.
				imageView.setOnClickListener(new EmojiRowOneClickListener(this, imageView));				
			}
		}
		if(emojiIndex + rowSize < emojiCount){
			i = emojiCount > (emojiIndex + 2 * rowSize) ? (emojiIndex + 2 * rowSize) : emojiCount;
			for (int j = emojiIndex + rowSize; j < i; j++) {
				ImageView imageView = new ImageView(context);
				imageView.setImageResource(emojiResIds.get(j));
				imageView.setTag(emojiTags.get(j));				
				imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);				
				rowOne.measure(0, 0);
				LayoutParams params = new LayoutParams(CommonUtils.dpToPx(context, 29), CommonUtils.dpToPx(context, 29));
				params.setMargins(CommonUtils.dpToPx(context, 20), 0, 0, 0);
				imageView.setLayoutParams(params);
				rowTwo.addView(imageView);
				imageView.setOnClickListener(new EmojiRowTwoClickListener(this, imageView));
			}
		}
		if(emojiIndex + 2 * rowSize < emojiCount){
			i = emojiCount > (emojiIndex + 3 * rowSize) ? (emojiIndex + 3 * rowSize) : emojiCount;
			for (int j = emojiIndex + 2 * rowSize; j < i; j++) {
				ImageView imageView = new ImageView(context);
				imageView.setImageResource(emojiResIds.get(j));
				imageView.setTag(emojiTags.get(j));				
				imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);				
				rowOne.measure(0, 0);
				LayoutParams params = new LayoutParams(CommonUtils.dpToPx(context, 29), CommonUtils.dpToPx(context, 29));
				params.setMargins(CommonUtils.dpToPx(context, 20), 0, 0, 0);
				imageView.setLayoutParams(params);
				rowThree.addView(imageView);
				imageView.setOnClickListener(new EmojiRowThreeClickListener(this, imageView));
			}
		}
		((ViewPager) container).addView(view, 0);
		return view;
	}
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}
}
