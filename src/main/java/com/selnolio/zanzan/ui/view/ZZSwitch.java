package com.selnolio.zanzan.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selnolio.zanzan.R;

/**
 * When checked the thumb sits on the left, otherwise on the right. This class installs no click
 * handling.
 */
public class ZZSwitch extends RelativeLayout {
	private boolean checked = false;
	private ImageView thumb;

	public ZZSwitch(Context context) {
		super(context);
		initView();
	}

	public ZZSwitch(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public ZZSwitch(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView() {
		LayoutInflater inflater = (LayoutInflater) this.getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.zz_switch, this, true);
		thumb = (ImageView)view.findViewById(R.id.switch_thumb);
		// Applies the unchecked position and image right after inflation.
		setChecked(checked);
	}
	
	public boolean getChecked(){
		return checked;
	}
	
	public void setChecked(boolean checked){
		this.checked = checked;
		if(checked){
			RelativeLayout.LayoutParams params = (LayoutParams) thumb.getLayoutParams();
			// The opposite rule must be cleared too. With both set, the thumb is pinned to both
			// edges.
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT,1);
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,0);
			// Reassigning the params makes the changed rules take effect in the next layout.
			thumb.setLayoutParams(params);
			thumb.setImageResource(R.drawable.switch_thumb_on);
		}else{
			RelativeLayout.LayoutParams params = (LayoutParams) thumb.getLayoutParams();
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,1);
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT,0);
			thumb.setLayoutParams(params);
			thumb.setImageResource(R.drawable.switch_thumb_off);
		}
	}
}
