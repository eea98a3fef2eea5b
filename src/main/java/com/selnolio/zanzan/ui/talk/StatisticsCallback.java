package com.selnolio.zanzan.ui.talk;

import com.selnolio.zanzan.data.Answer2;
import com.selnolio.zanzan.data.JsonParser;

class StatisticsCallback
	implements com.android.volley.Response.Listener<String> {

	final TalkMessageListActivity activity;

	StatisticsCallback(TalkMessageListActivity talkmessagelistactivity) {
		super();
		activity = talkmessagelistactivity;
	}

	@Override
	public void onResponse(String s) {
		Answer2 answer2 = JsonParser.parseProductDetail(s);
		int i = 0;
		int j = 0;
		int k = 0;
		// All three fields are first reset to 0%, 0% and 0, then overwritten below.
		activity.fattenPercentText.setText((new StringBuilder()).append(String.valueOf(k)).append("%").toString());
		activity.thinPercentText.setText((new StringBuilder()).append(String.valueOf(j)).append("%").toString());
		activity.peopleCountText.setText(String.valueOf(i));
		// This guards the division. With no left or right counts, both sides stay at 0%.
		if (answer2.leftCount + answer2.rightCount > 0) {
			// Integer division truncates and the right side takes the rest. For example, 1 left
			// and 2 right give 33% and 67%.
			int l = (100 * answer2.leftCount) / (answer2.leftCount + answer2.rightCount);
			int i1 = 100 - l;
			k = l;
			j = i1;
		}
		activity.fattenPercentText.setText((new StringBuilder()).append(String.valueOf(k)).append("%").toString());
		activity.thinPercentText.setText((new StringBuilder()).append(String.valueOf(j)).append("%").toString());
		// The total includes neutral answers, which do not enter the percentages.
		activity.peopleCountText.setText(String.valueOf(answer2.leftCount + answer2.rightCount + answer2.neutralCount));
	}
}
