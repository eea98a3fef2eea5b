/*
 * Volley success listener that parses the reply with JsonParser.parseProductDetail. It shows the
 * left/right split as two percentages and the total number of people.
 */
package com.selnolio.zanzan.ui.talk;

import com.selnolio.zanzan.data.Answer2;
import com.selnolio.zanzan.data.JsonParser;

class StatisticsCallback
	implements com.android.volley.Response.Listener<String> {

	final TalkMessageListActivity activity;

	StatisticsCallback(TalkMessageListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		Answer2 detail = JsonParser.parseProductDetail(response);
		int peopleCount = 0;
		int thinPercent = 0;
		int fattenPercent = 0;
		// Zeros are written first and then overwritten below, so the labels end with the computed
		// values.
		activity.fattenPercentText.setText(String.valueOf(fattenPercent) + "%");
		activity.thinPercentText.setText(String.valueOf(thinPercent) + "%");
		activity.peopleCountText.setText(String.valueOf(peopleCount));
		// With no left or right answers both stay 0 and no division happens. Example: left 3,
		// right 5 gives 300/8 = 37 by integer division and 63, which always sum to 100.
		if (detail.leftCount + detail.rightCount > 0) {
			fattenPercent = (100 * detail.leftCount) / (detail.leftCount + detail.rightCount);
			thinPercent = 100 - fattenPercent;
		}
		activity.fattenPercentText.setText(String.valueOf(fattenPercent) + "%");
		activity.thinPercentText.setText(String.valueOf(thinPercent) + "%");
		// The total also counts neutralCount, which takes no part in the percentages.
		activity.peopleCountText.setText(String.valueOf(detail.leftCount + detail.rightCount + detail.neutralCount));
	}
}
