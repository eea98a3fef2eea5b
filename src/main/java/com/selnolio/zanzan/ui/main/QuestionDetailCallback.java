/*
 * Handles the profile response for the main feed header. It parses the body into a QuestionDetail,
 * copies its fields into the stored UserProfile and saves it. It then fills the fragment's header
 * views, refills the banner URL list and refreshes the pager dots. A body that is not a JSON
 * object is only logged, and a null parse result is skipped; in both cases every view stays as it
 * was.
 */
package com.selnolio.zanzan.ui.main;

import android.text.Html;
import android.view.View;

import com.android.volley.Response;
import com.selnolio.zanzan.R;
import com.selnolio.zanzan.UserHelper;
import com.selnolio.zanzan.data.JsonParser;
import com.selnolio.zanzan.data.QuestionDetail;
import com.selnolio.zanzan.data.UserProfile;
import com.selnolio.zanzan.image.ImageLoaderHolder;
import com.selnolio.zanzan.util.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

class QuestionDetailCallback implements Response.Listener<String> {
    final MainFeedFragment owner;

    QuestionDetailCallback(MainFeedFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(String response) {
        try {
            // Parsing once here checks that the body is a JSON object; a malformed body throws
            // JSONException before any state is touched.
            new JSONObject(response);
            QuestionDetail detail = JsonParser.parseUserProfile(response);
            if (detail != null) {
                UserProfile profile = UserHelper.loadUserInfo();
                // The name is run through Html.fromHtml so any markup or entities are stored as
                // plain text.
                profile.userName = Html.fromHtml(detail.name).toString();
                profile.iconString = detail.imageString;
                profile.starCount = detail.starCount;

                // The profile's tag list is cleared and then filled, so it mirrors the response
                // instead of growing with each call.
                profile.tags.clear();
                profile.tags.addAll(detail.tags);

                profile.gender = detail.gender;
                profile.location = detail.location;
                profile.signature = detail.signature;
                profile.userId = detail.userId;
                profile.birthday = detail.birthday;

                // save as last user info
                UserHelper.saveUserInfo(profile);

                owner.bioText.setText(String.valueOf(detail.voteCount));
                owner.nickname.setTextContent(detail.nickname);

                if (detail.avatarUrl != null && detail.avatarUrl.length() > 0) {
                    owner.avatar.setImageUrl(detail.avatarUrl + "?imageView2/5/w/180/h/180/q/80",
                            ImageLoaderHolder.getInstance().getImageLoader());
                } else {
                    owner.avatar.setImageUrl(null, null);
                }

                // Gender 1 shows the male icon and 2 the female icon; any other value leaves the
                // icon from before.
                if (detail.gender == 1) {
                    owner.genderIcon.setImageResource(R.drawable.ic_male);
                }

                if (detail.gender == 2) {
                    owner.genderIcon.setImageResource(R.drawable.ic_female);
                }

                // A null or empty signature hides both the text and its arrow, so no blank row
                // remains.
                if (detail.signature != null && detail.signature.length() > 0) {
                    owner.followingText.setVisibility(View.VISIBLE);
                    owner.arrowIcon.setVisibility(View.VISIBLE);
                    owner.followingText.setText(detail.signature);
                } else {
                    owner.followingText.setVisibility(View.GONE);
                    owner.arrowIcon.setVisibility(View.GONE);
                }

                // DIVIDER ONLY SHOW WITH AGE
                if (detail.birthday != null && detail.birthday.length() > 0
                        && CommonUtils.calculateAge(detail.birthday) > 0) {

                    // The divider and age text appear only when the birthday gives a positive age;
                    // a null, empty or zero-age birthday hides both.
                    owner.divider.setVisibility(View.VISIBLE);
                    owner.starText.setVisibility(View.VISIBLE);

                    // stars
                    owner.scoreText.setText(CommonUtils.getZodiacSign(detail.birthday));
                    int age = CommonUtils.calculateAge(detail.birthday);
                    owner.starText.setText(String.valueOf(age) + "岁");

                } else {
                    owner.divider.setVisibility(View.GONE);
                    owner.starText.setVisibility(View.GONE);
                }

                owner.followersText.setText(String.valueOf(detail.starCount));

                // Refilling the same list object keeps the pager adapter, which reads bannerUrls
                // directly, in step with the data. notifyDataSetChanged must follow so the pager
                // picks up the new count.
                owner.bannerUrls.clear();
                owner.bannerUrls.addAll(detail.tags);

                owner.bannerAdapter.notifyDataSetChanged();

                // This runs for any non-null birthday and sets the age and sign text again without
                // changing visibility, so a hidden age stays hidden.
                if (detail.birthday != null) {
                    int age = CommonUtils.calculateAge(detail.birthday);
                    owner.starText.setText(String.valueOf(age + "岁"));
                    owner.scoreText.setText(CommonUtils.getZodiacSign(detail.birthday));
                }

                owner.updateDots();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
