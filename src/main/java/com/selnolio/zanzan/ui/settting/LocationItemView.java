/*
 * One row in the place picker: it shows a place name and keeps the name and its child array so
 * LocationActivity can read them back.
 */
package com.selnolio.zanzan.ui.settting;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnolio.zanzan.R;

import org.json.JSONArray;

/**
 * 地址选项按钮
 */
public class LocationItemView extends RelativeLayout {

	private String name;
	private JSONArray child;
	final LocationActivity activity;

	public LocationItemView(LocationActivity locationActivity, Context context) {
		super(context);
		this.activity = locationActivity;
		// Each row created writes its context into the activity's shared context field.
		locationActivity.context = context;
		((LayoutInflater) this.getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.item_setting_location, this, true);
	}

	public void bind(String name, JSONArray child) {
		((TextView) this.findViewById(R.id.name)).setText(name);
		this.name = name;
		this.child = child;
	}

	public JSONArray getChild() {
		return child;
	}

	public String getName() {
		return name;
	}
}
