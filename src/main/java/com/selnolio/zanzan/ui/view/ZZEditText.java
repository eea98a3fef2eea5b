package com.selnolio.zanzan.ui.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

import com.selnolio.zanzan.EmojiData;

public class ZZEditText extends EditText {

    boolean formatEnabled = true;

    public ZZEditText(Context context) {
        super(context);
    }

    public ZZEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZZEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Height from the font top to the descent, rounded up, plus 2 pixels. setTextContent sizes
     * emoji to it.
     */
    public static int measureTextHeight(float textsize) {
        Paint textPaint = new Paint();
        textPaint.setTextSize(textsize);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.top) + 2;
    }

    /**
     * Emoji are parsed at the current text size. Plain setText shows the text unparsed.
     */
    public void setTextContent(CharSequence text) {
        int textHeight = measureTextHeight(getTextSize());
        super.setText(EmojiData.getInstance().parseEmoji(text, textHeight));
    }
}
