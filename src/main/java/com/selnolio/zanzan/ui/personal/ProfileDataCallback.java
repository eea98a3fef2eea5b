/*
 * Handles the profile-data response for the profile activity. It parses the body into a
 * QuestionDetail, stores it as the activity's userInfo, then fills the header views, photo list,
 * indicator and friend row from it. A null parse result leaves every view untouched, including the
 * wait dialog and the refresh grid. The friend row's click listener holds a reference back to this
 * callback, which it uses to reach the activity and the stored profile.
 */
package com.selnolio.zanzan.ui.personal;

import android.view.View;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.data.JsonParser;
import com.selnolio.zanzan.data.QuestionDetail;
import com.selnolio.zanzan.image.ImageLoaderHolder;
import com.selnolio.zanzan.util.CommonUtils;

class ProfileDataCallback implements com.android.volley.Response.Listener<String> {
    final NewPersonalProfileActivity activity;

    ProfileDataCallback(NewPersonalProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        final QuestionDetail profile = JsonParser.parseUserProfile(response);
        if (profile != null) {
            activity.userInfo = profile;
            activity.signatureView.setText(String.valueOf(profile.voteCount));
            activity.remarkNameView.setTextContent(profile.nickname);

            // A missing or empty avatar URL clears the image; otherwise a fixed query suffix is
            // appended and the image loads through the shared image loader.
            if (profile.avatarUrl == null || profile.avatarUrl.length() <= 0) {
                activity.avatarView.setImageUrl(null, null);
            } else {
                String iconUrl = profile.avatarUrl + "?imageView2/5/w/180/h/180/q/80";
                activity.avatarView.setImageUrl(iconUrl, ImageLoaderHolder.getInstance().getImageLoader());
            }

            // Gender values 1 and 2 each pick an icon; any other value leaves the icon as it was.
            if (profile.gender == 1) {
                activity.genderIcon.setImageResource(R.drawable.male);
            }

            if (profile.gender == 2) {
                activity.genderIcon.setImageResource(R.drawable.female);
            }

            if (profile.status == null || profile.status.length() <= 0) {
                activity.statusView.setVisibility(View.GONE);
                activity.expandIcon.setVisibility(View.GONE);
            } else {
                activity.statusView.setVisibility(View.VISIBLE);
                activity.expandIcon.setVisibility(View.VISIBLE);
                activity.statusView.setText(profile.status);
            }

            // The age views are hidden when the birthday is missing, empty, or gives an age of
            // zero or less.
            if (profile.birthday == null || profile.birthday.length() <= 0 || CommonUtils.calculateAge(profile.birthday) <= 0) {
                activity.emptyView.setVisibility(View.GONE);
                activity.ageView.setVisibility(View.GONE);
            } else {
                activity.emptyView.setVisibility(View.VISIBLE);
                activity.ageView.setVisibility(View.VISIBLE);
                String sign = CommonUtils.getZodiacSign(profile.birthday);
                activity.extraView.setText(sign);

                int age = CommonUtils.calculateAge(profile.birthday);
                String ageText = String.valueOf(age) + "岁";
                activity.ageView.setText(ageText);
            }

            // An empty or missing city keeps whatever text countView already shows.
            if (profile.city != null && profile.city.length() > 0) {
                activity.countView.setText(profile.city);
            }

            // The activity's existing list is cleared and refilled in place rather than replaced,
            // then its adapter is notified.
            activity.photoUrls.clear();
            activity.photoUrls.addAll(profile.tags);
            activity.photoAdapter.notifyDataSetChanged();

            // Any non-null birthday, even an empty one, rewrites the age and sign text here, but
            // the visibility chosen above stays as it is.
            if (profile.birthday != null) {
                String ageText = String.valueOf(CommonUtils.calculateAge(profile.birthday) + "岁");
                activity.ageView.setText(ageText);
                String sign = CommonUtils.getZodiacSign(profile.birthday);
                activity.extraView.setText(sign);
            }

            activity.updateIndicator();

            // The listener reads activity.userInfo on click, which was set at the start of this
            // method.
            activity.friendRow.setOnClickListener(new SendMessageClickListener2(this));
            activity.relation = profile.relation;
            activity.updateFriendButton();

            // The dialog closes and the grid appears only after a successful parse.
            activity.showWaitDialog(false);
            activity.refreshGrid.setVisibility(View.VISIBLE);
        }
    }
}
