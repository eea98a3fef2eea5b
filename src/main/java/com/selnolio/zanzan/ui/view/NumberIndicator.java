/*
 * A badge that shows a count in one of two TextViews from an inflated layout. Single digits go in
 * one view and everything else in the other, with values above 99 shown as 99+. The first
 * attribute of NumberIndicatorStyle chooses between the normal and compact layout, and the choice
 * is fixed at construction.
 */
package com.selnolio.zanzan.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnolio.zanzan.R;

/**
 * 显示数字的指示器
 */
public class NumberIndicator extends RelativeLayout {

	/**
	 * Last value given to setNumber, read only inside that method.
	 */
	private int number = 0;
	/**
	 * 单个数字View对象
	 */
	private TextView singleDigitView;
	/**
	 * 双个数字View对象
	 */
	private TextView doubleDigitView;

	/**
	 * 是否是精简布局
	 */
	private boolean compactLayout = false;

	public NumberIndicator(Context context) {
		super(context);
		// Without attributes compactLayout keeps its false default, so this constructor always
		// inflates the normal layout.
		inflateLayout(compactLayout);
	}

	public NumberIndicator(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public NumberIndicator(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray array = context.obtainStyledAttributes(attrs,
				R.styleable.NumberIndicatorStyle);
		// Index 0 is the first attribute declared in NumberIndicatorStyle. A missing attribute
		// yields false.
		compactLayout = array.getBoolean(0, false);
		array.recycle();
		inflateLayout(compactLayout);
	}

	private void inflateLayout(boolean compact) {
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = null;
		if (compact) {
			view = inflater.inflate(R.layout.layout_number_indicator_compact,
					this, true);
		} else {
			view = inflater.inflate(R.layout.layout_number_indicator, this,
					true);
		}
		// Both layouts must define these two ids, since setNumber uses the views without null
		// checks.
		singleDigitView = (TextView) view
				.findViewById(R.id.us_nixxn_single_text);
		doubleDigitView = (TextView) view.findViewById(R.id.us_nixxn_complex);
	}

	/**
	 * 设置需要展示的数字
	 */
	public void setNumber(int number) {
		this.number = number;
		// Both views are hidden first, so exactly one is visible afterwards.
		singleDigitView.setVisibility(View.GONE);
		doubleDigitView.setVisibility(View.GONE);
		// Examples: 7 goes to the single-digit view, while 42 shows as 42 and 150 as 99+ in the
		// other. Negative values also go to the other view, so -3 shows as -3.
		if (this.number >= 0 && this.number < 10) {
			singleDigitView.setVisibility(View.VISIBLE);
			singleDigitView.setText(String.valueOf(this.number));
		} else {
			String finalNum = String.valueOf(this.number);
			if (this.number > 99) {
				finalNum = "99+";
			}
			doubleDigitView.setVisibility(View.VISIBLE);
			doubleDigitView.setText(finalNum);
		}
		singleDigitView.postInvalidate();
		doubleDigitView.postInvalidate();
	}
}
