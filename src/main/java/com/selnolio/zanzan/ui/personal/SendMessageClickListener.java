/*
 * Handles taps on the profile's message row, which ProfileLoadListener wires up once the profile
 * has loaded. It opens a chat with the user and then logs the "profile_Sendmessages" event.
 */
package com.selnolio.zanzan.ui.personal;

import android.view.View;
import android.view.View.OnClickListener;

import com.selnolio.zanzan.ContactCache;
import com.stats.agent.Analytics;

class SendMessageClickListener implements OnClickListener{
	final ProfileLoadListener parent;
	
	SendMessageClickListener(ProfileLoadListener parent){
		this.parent = parent;
	}
	
	@Override
	public void onClick(View v) {
		// The remark name stored in ContactCache is used when present; otherwise the profile name
		// is used. For example, with no cached note the chat opens titled with userInfo.name.
		String contactName = ContactCache.getNoteName(parent.activity.userInfo.uid)==null?parent.activity.userInfo.name:ContactCache.getNoteName(parent.activity.userInfo.uid);
		
		PersonalProfileActivity.openTalk(parent.activity, contactName, parent.activity.userInfo.uid,
                0l);
		Analytics.trackEvent(parent.activity.context, "profile_Sendmessages");
	}
}
