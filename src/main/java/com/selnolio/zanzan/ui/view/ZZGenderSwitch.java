package com.selnolio.zanzan.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.util.CommonUtils;

/**
 * Gender true selects the left (boy_*) views with the slider at 0. False moves the slider 70dp
 * right and selects the right side.
 */
public class ZZGenderSwitch extends RelativeLayout {

	private Context appContext;
	private ImageView leftIcon;
	private ImageView rightIcon;
	private TextView leftLabel;
	private TextView rightLabel;
	private View leftBackground;
	private View rightBackground;
	boolean gender;
	View slider;
	GenderChangeListener genderChangeListener;

	public ZZGenderSwitch(Context context) {
		super(context);
		initView();
	}

	public ZZGenderSwitch(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public ZZGenderSwitch(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	/**
	 * Inflated with attachToRoot true, so the child ids resolve through this view. A click
	 * anywhere on the switch starts the slide.
	 */
	private void initView() {
		appContext = getContext();
		LayoutInflater inflater = (LayoutInflater) this.getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.zz_gender_switch, this, true);
		slider = findViewById(R.id.slider);
		leftIcon = (ImageView) findViewById(R.id.boy_img);
		rightIcon = (ImageView) findViewById(R.id.girl_img);
		leftBackground = findViewById(R.id.boy_background);
		rightBackground = findViewById(R.id.girl_background);
		leftLabel = (TextView) findViewById(R.id.boy_text);
		rightLabel = (TextView) findViewById(R.id.girl_text);
		setOnClickListener(new GenderSwitchClickListener(this));
	}

	/**
	 * Applies the state at once, without animation and without notifying the listener.
	 * Construction never calls it, so the layout's own look shows until then.
	 */
	public void setGender(boolean gender) {
		this.gender = gender;
		// Must match the 70dp used in GenderSwitchClickListener.
		float translation = CommonUtils.dpToPx(getContext(), 70);
		slider.setTranslationX(gender ? 0 : translation);
		leftIcon.setImageResource(gender ? R.drawable.gender_switch_boy_on
				: R.drawable.gender_switch_boy_off);
		rightIcon.setImageResource(gender ? R.drawable.gender_switch_girl_off
				: R.drawable.gender_switch_girl_on);
		int selectedColor = appContext.getResources().getColor(
				R.color.gender_switch_selected_bg);
		int unselectedColor = appContext.getResources().getColor(
				R.color.gender_switch_unselected_bg);
		leftBackground.setBackgroundColor(gender ? selectedColor : unselectedColor);
		rightBackground.setBackgroundColor(!gender ? selectedColor : unselectedColor);
		int selectedLabelColor = appContext.getResources().getColor(R.color.gender_switch_selected_text);
		int unselectedLabelColor = appContext.getResources().getColor(R.color.gender_switch_unselected_text);
		leftLabel.setTextColor(gender ? selectedLabelColor : unselectedLabelColor);
		rightLabel.setTextColor(!gender ? selectedLabelColor : unselectedLabelColor);
	}
	
	/**
	 * Replaces any earlier listener. It hears only click-driven changes.
	 */
	public void setOnGenderChangeListener(GenderChangeListener listener){
		genderChangeListener = listener;
	}

}
