package com.selnolio.zanzan.ui.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.selnolio.zanzan.EmojiData;

public class ZZTextView extends TextView {
	
	boolean formatEnabled = true;

	public ZZTextView(Context context) {
		super(context);
	}

	public ZZTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ZZTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * Same measure as ZZEditText: font top to descent, rounded up, plus 2 pixels.
	 */
	public static int measureTextHeight(float textsize){
		Paint textPaint = new Paint();
		textPaint.setTextSize(textsize);
		Paint.FontMetrics fm = textPaint.getFontMetrics();
		return (int) Math.ceil(fm.descent - fm.top) + 2;
	}
	
	/**
	 * Always reports no focusable content, whatever focus flags this view carries.
	 */
	@Override
	public boolean hasFocusable(){
		return false;
	}

	/**
	 * Emoji parsing happens only here. Plain setText shows the text as given.
	 */
	public void setTextContent(CharSequence text) {
		int textHeight = measureTextHeight(getTextSize());
		super.setText(EmojiData.getInstance().parseEmoji(text, textHeight));
	}

}
