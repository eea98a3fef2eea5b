/*
 * Shows a user's profile from one layout: a photo pager with a dot indicator, user details, tags
 * and a friend action row, with no feed grid. onCreate reads the uid and relation extras and looks
 * up every view directly in the activity layout. onResume, only while logged in, builds the
 * gallery adapter and sends the profile and tag requests. Static bridge methods let the listener
 * classes built with this activity call its private talk, tag, view and friend methods.
 */
package com.selnolio.zanzan.ui.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.stats.agent.Analytics;
import com.selnolio.zanzan.R;
import com.selnolio.zanzan.UserHelper;
import com.selnolio.zanzan.api.RequestApi;
import com.selnolio.zanzan.data.QuestionDetail;
import com.selnolio.zanzan.data.TagItem;
import com.selnolio.zanzan.ui.OptionListDialog;
import com.selnolio.zanzan.ui.activity.NetworkStatusActivity;
import com.selnolio.zanzan.ui.login.TagView;
import com.selnolio.zanzan.ui.view.NetworkImageView;
import com.selnolio.zanzan.ui.view.ReflowContainerView;
import com.selnolio.zanzan.ui.view.ZZTextView;
import com.selnolio.zanzan.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class PersonalProfileActivity extends NetworkStatusActivity {
	/**
	 * Id of the profile owner from PARAM_UID, or -1 when the extra is absent. All requests in this
	 * class are sent for it.
	 */
	long uid;
	/**
	 * From PARAM_RELATION with a default of 0. It chooses updateFriendButton's branch: -2, 1, or
	 * any other value.
	 */
	long relation;
	/**
	 * Starts as null and is never assigned within this class.
	 */
	QuestionDetail userInfo = null;
	private ViewPager viewPager;
	private View infoPanel;
	NetworkImageView avatarView;
	ImageView genderIcon;
	ImageView expandIcon;
	ZZTextView remarkNameView;
	TextView statusView;
	TextView nameView;
	TextView signatureView;

	TextView ageView;
	TextView infoView;
	TextView heightView;
	LinearLayout dotIndicator;
	GalleryPagerAdapter photoAdapter;
	/**
	 * updateIndicator draws one dot per entry in this list.
	 */
	ArrayList<String> photoUrls = new ArrayList<String>();

	View emptyView;
	View remarkRow;
	View friendRow;
	private View tagPanel;
	private View actionRow;
	private View actionButton;
	ImageView actionIcon;
	private TextView actionLabel;
	TextView headerView;
	TextView commentCountView;
	private View coverView;
	private ReflowContainerView tagContainer;
	TextView countView;
	View photoButton;
	TextView ageLabel;
	View contentLayout;
	private ImageView backButton, settingsButton;

	private void loadProfile(long uid) {
		// null is passed where the other requests pass an error listener.
		RequestApi.fetchUserInfo(uid, new ProfileLoadListener(this), null);
	}

	/**
	 * Saves the remark name on the server. RemarkSaveListener also receives the name and uid.
	 */
	private void updateRemarkName(long uid, String name) {
		RequestApi.setFriendNote(uid, name,
				new RemarkSaveListener(this, name, uid),
				new RemarkErrorListener(this));
	}

	/**
	 * Puts priGroupId first and the logged-in user's uid second in the member list. It needs
	 * UserHelper.loadUserInfo to return a user.
	 */
	private void openTalk(String priGroupName, long priGroupId,
			long clientId) {
		List<Long> uids = new ArrayList<Long>();
		uids.add(priGroupId);
		uids.add(UserHelper.loadUserInfo().uid);
		RequestApi.createTalk(uids, clientId, new OpenChatResponseListener(
				this, priGroupName, priGroupId), new OpenChatErrorListener(
				this));
	}

	/**
	 * Clears the container before adding tags, so only the latest set shows. Each tag is bound
	 * with its running index, starting at 0.
	 */
	private void showTags(List<TagItem> tags) {
		tagContainer.removeAllViews();
		int i = 0;
		for (TagItem tagItem : tags) {
			TagView tagView = new TagView(context);
			tagView.bindTag(tagItem, i++);
			tagContainer.addView(tagView);
		}
	}

	/**
	 * Requests up to 20 tags from offset 0. The result is handled by ProfileCommentsListListener.
	 */
	private void loadTags(long uid) {
		RequestApi.fetchUserTags(uid, 0, 20,
				new ProfileCommentsListListener(this),
				new ProfileIgnoreErrorListener(this));
	}

	/**
	 * The friend APIs take a list, so the uid goes into a one-element list here and in
	 * requestAddFriend.
	 */
	private void requestDeleteFriend(long uid) {
		ArrayList<Long> uidList = new ArrayList<Long>();
		uidList.add(uid);
		RequestApi.deleteFriends(uidList, new DeleteFriendResponseListener(
				this), new DeleteFriendErrorListener(this));
	}

	private void requestAddFriend(long uid) {
		ArrayList<Long> uidList = new ArrayList<Long>();
		uidList.add(uid);
		RequestApi.addFriends(uidList, new AddFriendSuccessListener(this),
				new AddFriendErrorListener(this));
	}

	/**
	 * Shows or hides the six header views together. onResume passes true.
	 */
	private void setSelfView(boolean isSelf) {
		infoPanel.setVisibility(isSelf ? View.VISIBLE : View.GONE);
		remarkNameView.setVisibility(isSelf ? View.VISIBLE : View.GONE);
		genderIcon.setVisibility(isSelf ? View.VISIBLE : View.GONE);
		statusView.setVisibility(isSelf ? View.VISIBLE : View.GONE);
		ageView.setVisibility(isSelf ? View.VISIBLE : View.GONE);
		expandIcon.setVisibility(isSelf ? View.VISIBLE : View.GONE);
	}

	/**
	 * A null context is ignored. uid is put as a long and relation as an int, as onCreate reads
	 * them.
	 */
	public static void open(Context context, long uid, int relation) {
		if (context != null) {
			Intent intent = new Intent(context, PersonalProfileActivity.class);
			intent.putExtra("PARAM_UID", uid);
			intent.putExtra("PARAM_RELATION", relation);
			context.startActivity(intent);
		}
	}

	/**
	 * Static bridges that give collaborator classes in the package access to the private methods
	 * of an instance.
	 */
	static void openTalk(PersonalProfileActivity activity, String name, long uid, long clientId) {
		activity.openTalk(name, uid, clientId);
	}

	static void showTags(PersonalProfileActivity activity, List<TagItem> tags) {
		activity.showTags(tags);
	}

	static void setSelfView(PersonalProfileActivity activity, boolean isSelf) {
		activity.setSelfView(isSelf);
	}

	static void addFriend(PersonalProfileActivity activity, long uid) {
		activity.requestAddFriend(uid);
	}

	static void deleteFriend(PersonalProfileActivity activity, long uid) {
		activity.requestDeleteFriend(uid);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Acts only on request code 1004 with RESULT_OK, and saves the returned
		// CHANGE_NAME_REQUEST_RESULT string as the remark for uid.
		if (requestCode == 1004 && resultCode == RESULT_OK) {
			String result = data.getStringExtra("CHANGE_NAME_REQUEST_RESULT");
			updateRemarkName(uid, result);
		}
	}

	/**
	 * uid and relation are set before initViews. Loading the profile and tags waits for onResume,
	 * while the wait dialog and the loading view are set up here.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_profile);
		uid = getIntent().getLongExtra("PARAM_UID", -1);
		relation = getIntent().getIntExtra("PARAM_RELATION", 0);
		initViews();
		Analytics.trackEvent(context, "profile_browse");
		showWaitDialog(true);
		setLoadingView(R.drawable.loading_dream, R.string.feed_no_more, 0);
	}

	/**
	 * Every view comes from activity_profile itself. The tab header and the settings button start
	 * hidden, and friendRow starts visible.
	 */
	private void initViews() {
		viewPager = (ViewPager) this.findViewById(R.id.galleryPager);
		infoPanel = this.findViewById(R.id.user_info_panel);
		avatarView = (NetworkImageView) this.findViewById(R.id.img_user_avatar);
		genderIcon = (ImageView) this.findViewById(R.id.img_user_gender);
		remarkNameView = (ZZTextView) this.findViewById(R.id.remark_name);
		nameView = (TextView) this.findViewById(R.id.user_info_name);
		signatureView = (TextView) this.findViewById(R.id.user_info_quote);
		infoView = (TextView) this.findViewById(R.id.user_info_desc);
		coverView = this.findViewById(R.id.user_info_cover);
		commentCountView = this.findViewById(R.id.content_panel);
		tagPanel = this.findViewById(R.id.tag_panel);
		tagContainer = (ReflowContainerView) this
				.findViewById(R.id.tag_container);
		tagContainer.setHorizontalSpace(CommonUtils.dpToPx(context, 10));
		tagContainer.setVerticalSpace(CommonUtils.dpToPx(context, 10));
		tagContainer.setSingleLineMode(false);
		statusView = (TextView) this
				.findViewById(R.id.user_info_cover_status);
		countView = (TextView) this.findViewById(R.id.user_info_count);
		ageView = (TextView) this.findViewById(R.id.user_info_age);
		heightView = (TextView) this.findViewById(
				R.id.user_info_height);
		dotIndicator = (LinearLayout) this
				.findViewById(R.id.dot_indicator);
		remarkRow = this.findViewById(R.id.row3);
		expandIcon = (ImageView) this.findViewById(R.id.expand_icon);

		backButton = (ImageView) this.findViewById(R.id.back);
		// Back taps go to ProfileBackClickListener.
		backButton.setOnClickListener(new ProfileBackClickListener(this));
		settingsButton = (ImageView) this.findViewById(R.id.btnSettings);
		settingsButton.setVisibility(View.GONE);
		emptyView = this.findViewById(R.id.remark_name_hint);
		actionRow = this.findViewById(R.id.action_panel2);
		friendRow = this.findViewById(R.id.row4);
		actionButton = this.findViewById(R.id.action_button2);
		actionIcon = (ImageView) this.findViewById(R.id.action_icon2);
		actionLabel = (TextView) this.findViewById(R.id.action_label2);
		friendRow.setVisibility(View.VISIBLE);
		headerView = this.findViewById(R.id.tab_header_layout);
		headerView.setVisibility(View.GONE);
		photoButton = this.findViewById(R.id.label_photos);
		ageLabel = (TextView) this.findViewById(R.id.age_label);
		contentLayout = this.findViewById(R.id.content_layout);
	}

	/**
	 * Builds a new GalleryPagerAdapter and page listener each time it runs, then sends the profile
	 * and tag requests, so every resume fetches both again.
	 */
	private void initPager() {
		photoAdapter = new GalleryPagerAdapter(this);
		viewPager.setAdapter(photoAdapter);
		avatarView.setCornerRadius(8);
		avatarView.setDefaultImageResId(R.drawable.default_portrait_60);
		viewPager
				.setOnPageChangeListener(new GalleryPageChangeListener(this));
		loadProfile(uid);
		loadTags(uid);
	}

	/**
	 * Clears the old dots and adds one per photo, each with a 10-pixel left margin, then activates
	 * the first. For example, two URLs give two dots with dot 0 active. With one URL or none, the
	 * indicator is hidden.
	 */
	final void updateIndicator() {
		if (photoUrls.size() > 1) {
			dotIndicator.setVisibility(View.VISIBLE);
			dotIndicator.removeAllViews();
			for (int i = 0; i < photoUrls.size(); ++i) {
				ImageView view = new ImageView(context);
				view.setImageResource(R.drawable.dot_indicator_inactive);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				params.setMargins(10, 0, 0, 0);
				view.setLayoutParams(params);
				dotIndicator.addView(view);
			}
			((ImageView) dotIndicator.getChildAt(0))
					.setImageResource(R.drawable.dot_indicator_active);
		} else {
			dotIndicator.setVisibility(View.GONE);
		}
	}

	/**
	 * Starts from a hidden action row and settings button, so the controls of an earlier branch do
	 * not stay visible.
	 */
	final void updateFriendButton() {
		actionRow.setVisibility(View.GONE);
		settingsButton.setVisibility(View.GONE);
		// relation -2 changes only the icon and listener and leaves the label and background
		// unchanged.
		if (relation == -2) {
			friendRow.setVisibility(View.VISIBLE);
			actionButton.setVisibility(View.VISIBLE);
			actionRow.setVisibility(View.VISIBLE);
			actionIcon.setImageResource(R.drawable.add_friend_hint_icon);
			actionButton
					.setOnClickListener(new AddFriendHintClickListener(this));
		} else if (relation == 1) {
			// relation 1 makes the settings button open the more menu, and the action button shows
			// a dialog rather than sending a request.
			settingsButton.setVisibility(View.VISIBLE);
			settingsButton
					.setOnClickListener(new ProfileMoreClickListener(this));
			actionRow.setVisibility(View.VISIBLE);
			friendRow.setVisibility(View.VISIBLE);
			actionButton.setVisibility(View.VISIBLE);
			actionButton.setBackgroundResource(R.drawable.btn_light_red_selector);
			actionIcon.setImageResource(R.drawable.add_friend_icon);
			actionLabel.setText("互为好友");
			actionButton
					.setOnClickListener(new DeleteFriendDialogShowListener(this));
		} else {
			// Any other relation, including the default 0, wires the button to
			// AddFriendClickListener.
			actionRow.setVisibility(View.VISIBLE);
			friendRow.setVisibility(View.VISIBLE);
			actionButton.setVisibility(View.VISIBLE);
			actionButton.setBackgroundResource(R.drawable.btn_light_red_selector);
			actionIcon.setImageResource(R.drawable.add_friend_icon_bold);
			actionLabel.setText("加好友");
			actionButton.setOnClickListener(new AddFriendClickListener(this));
		}
	}

	/**
	 * Labels and listeners are paired by list index and must be added in the same order. The
	 * dialog uses this.context.
	 */
	public void showMoreMenu(final Context context) {
		List<String> options = new ArrayList<String>();
		List<View.OnClickListener> onClickListeners = new ArrayList<View.OnClickListener>();
		options.add("设置备注名");
		onClickListeners.add(new EditNameClickListener(this));
		options.add("删除好友");
		onClickListeners.add(new RemoveFriendDialogShowListener(this));
		OptionListDialog dialog = new OptionListDialog(this.context, null, options,
				onClickListeners);
		dialog.show();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Logged-out users get no loading. After initPager, page 0 is selected only when the new
		// adapter already reports photos.
		if (UserHelper.isLoggedIn()) {
			initPager();
			setSelfView(true);
			if (viewPager != null && photoAdapter.getCount() > 0) {
				viewPager.setCurrentItem(0);
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}
}
