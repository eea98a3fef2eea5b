/*
 * Volley success callback for the profile request. It parses the response into a QuestionDetail,
 * stores it in the activity's userInfo, fills the header counts, name, avatar, gender, status, age
 * and signature views, then reloads the photo pager and its indicator. After that it wires the
 * message row to SendMessageClickListener, copies the relation and refreshes the friend button. It
 * hides the wait dialog and shows the content last, so the screen appears only once it is filled.
 */
package com.selnolio.zanzan.ui.personal;

import android.view.View;

import com.android.volley.Response;
import com.selnolio.zanzan.R;
import com.selnolio.zanzan.data.JsonParser;
import com.selnolio.zanzan.data.QuestionDetail;
import com.selnolio.zanzan.image.ImageLoaderHolder;
import com.selnolio.zanzan.util.CommonUtils;

class ProfileLoadListener implements Response.Listener<String> {
		final PersonalProfileActivity activity;

		ProfileLoadListener(PersonalProfileActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onResponse(String response) {
			QuestionDetail detail = JsonParser.parseUserProfile(response);
			// If parsing returns null, nothing changes: the wait dialog stays up and the content
			// stays hidden.
			if (detail != null) {
				activity.userInfo = detail;
				activity.headerView.setText(String.valueOf(detail.starCount));
				activity.ageView.setText(String.valueOf(detail.outCount));
				activity.commentCountView.setText(String.valueOf(detail.commentCount));
				activity.remarkNameView.setTextContent(detail.name);
				// A null or empty avatar URL clears the avatar view; otherwise a fixed query
				// suffix is appended to the URL before loading.
				if (detail.avatarUrl != null && detail.avatarUrl.length() > 0) {
					activity.avatarView.setImageUrl(detail.avatarUrl+"?imageView2/5/w/180/h/180/q/80", ImageLoaderHolder
                            .getInstance().getImageLoader());
				} else {
					activity.avatarView.setImageUrl(null, null);
				}

				// Only gender values 1 and 2 set an icon; any other value leaves the current icon
				// as it is.
				if (detail.gender == 1)
					activity.genderIcon.setImageResource(R.drawable.zz_ic_profile_boy);
				if (detail.gender == 2)
					activity.genderIcon.setImageResource(R.drawable.zz_ic_profile_girl);
				// The expand icon shows and hides together with the status text.
				if (detail.statusText != null && detail.statusText.length() > 0) {
					activity.statusView.setVisibility(View.VISIBLE);
					activity.expandIcon.setVisibility(View.VISIBLE);
					activity.statusView.setText(detail.statusText);
				} else {
					activity.statusView.setVisibility(View.GONE);
					activity.expandIcon.setVisibility(View.GONE);
				}

				// The photo button and age label are shown only when the birthday gives an age
				// above 0; an empty birthday, or one whose age works out to 0, hides both.
				if (detail.birthday != null && detail.birthday.length() > 0 && CommonUtils.calculateAge(detail.birthday) > 0) {
					activity.photoButton.setVisibility(View.VISIBLE);
					activity.ageLabel.setVisibility(View.VISIBLE);
					activity.heightView.setText(CommonUtils.getBirthdayText(detail.birthday));
					int age = CommonUtils.calculateAge(detail.birthday);
					activity.ageLabel.setText(String.valueOf(age) + "岁");
				} else {
					activity.photoButton.setVisibility(View.GONE);
					activity.ageLabel.setVisibility(View.GONE);
				}
				// An empty or null signature leaves the view's previous text in place.
				if(detail.signature!=null && detail.signature.length()>0){
					activity.signatureView.setText(detail.signature);
				}
				// The list is cleared and refilled before notifyDataSetChanged, because
				// GalleryPagerAdapter reads its size straight from photoUrls.
				activity.photoUrls.clear();
				activity.photoUrls.addAll(detail.photos);
				activity.photoAdapter.notifyDataSetChanged();
				// This runs for any non-null birthday, including an empty one, and sets ageLabel
				// and heightView again. For example, an age of 25 gives "25岁", which is written
				// even while those views are hidden.
				if (detail.birthday != null) {
					activity.ageLabel.setText(String.valueOf(CommonUtils.calculateAge(detail.birthday) + "岁"));
					activity.heightView.setText(CommonUtils.getBirthdayText(detail.birthday));
				}
				// The indicator is rebuilt after the photo list changes so the number of dots can
				// follow the new photos.
				activity.updateIndicator();
				
				// The message row is wired only after userInfo has been set, because its handler
				// reads userInfo.
				activity.friendRow.setOnClickListener(new SendMessageClickListener(this));
				activity.relation = detail.relation;
				activity.updateFriendButton();
				// The wait dialog is hidden and the content shown only after every view above has
				// been filled.
				activity.showWaitDialog(false);
				activity.contentLayout.setVisibility(View.VISIBLE);
				
			}
		}
	}
