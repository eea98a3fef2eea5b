/*
 * Shows a user's profile as a pull-to-refresh grid whose header holds a photo pager with dot
 * indicator, user details, tags and a friend action row. onCreate reads the uid and relation
 * extras and builds the grid, the header and the first feed tab. onResume, only while a user is
 * logged in, creates the photo adapter and sends the profile and tag requests. Every request hands
 * its result to a listener object built with this activity, and the package-private fields and
 * methods such as photoUrls, updateIndicator and updateFriendButton are reachable from those
 * classes. Two header labels switch between the paged feed and an empty panel.
 */
package com.selnolio.zanzan.ui.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.stats.agent.Analytics;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshHeaderGridView;
import com.handmark.pulltorefresh.library.a.d;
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

public class NewPersonalProfileActivity extends NetworkStatusActivity {
	/**
	 * Id of the profile owner, read from PARAM_UID, or -1 when the extra is missing. Every
	 * profile, tag, feed, remark and friend request here is sent for this id.
	 */
	long uid;
	/**
	 * Read from PARAM_RELATION with a default of 0. updateFriendButton picks one of three layouts
	 * from it: -2, 1, or any other value.
	 */
	long relation;
	ProfilePhotoPagerAdapter photoAdapter;
	/**
	 * Holds 0 or 1 and changes only when switchTab receives one of those two modes.
	 */
	int tabMode = 0;
	/**
	 * Starts as null and is never assigned anywhere in this class.
	 */
	QuestionDetail userInfo = null;
	NetworkImageView avatarView;
	TextView countView;

	TextView statusView;
	TextView ageView;
	TextView extraView;
	TextView signatureView;
	ImageView genderIcon;
	ImageView expandIcon;
	ZZTextView remarkNameView;
	LinearLayout dotIndicator;

	View emptyView;
	View remarkRow;
	View friendRow;
	PullToRefreshHeaderGridView refreshGrid;

	private void loadProfile(long uid) {
		// Unlike the other requests in this class, this one passes null instead of an error
		// listener.
		RequestApi.fetchUserInfo(uid, new ProfileDataCallback(this), null);
	}

	private TextView actionLabel;
	/**
	 * Photo URLs shared with the collaborators. ProfilePhotoPagerAdapter takes its page count from
	 * this list, updateIndicator draws one dot per entry, and PhotoClickListener passes the list
	 * to the gallery.
	 */
	ArrayList<String> photoUrls = new ArrayList<String>();
	private ViewPager viewPager;
	private View infoPanel, coverView, actionRow, actionButton, photoButton,
			feedPanel, emptyFeedPanel, chatView;
	private View noFeedIcon;
	View emptyHint;
	private ImageView backButton, settingsButton;
	ImageView actionIcon;
	private ReflowContainerView tagContainer;
	/**
	 * The grid inside refreshGrid. initHeader adds the header view to it, and switchTab sets or
	 * clears its adapter.
	 */
	private d gridView;

	ProfileFeedAdapter feedAdapter;

	/**
	 * A null context does nothing. uid is written as a long and relation as an int, which matches
	 * how onCreate reads them back.
	 */
	public static void open(Context context, long uid, int relation) {
		if (context != null) {
			Intent intent = new Intent(context, NewPersonalProfileActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.putExtra("PARAM_UID", uid);
			intent.putExtra("PARAM_RELATION", relation);
			context.startActivity(intent);
		}
	}

	/**
	 * Builds a two-member list, priGroupId first and then the logged-in user's uid, and sends it
	 * to createTalk. title and priGroupId go to the success callback. UserHelper.loadUserInfo must
	 * return a user, or the uid lookup throws.
	 */
	void openTalk(String title, long priGroupId, long clientId) {
		List<Long> uids = new ArrayList<Long>();
		uids.add(priGroupId);
		uids.add(UserHelper.loadUserInfo().uid);
		RequestApi.createTalk(uids, clientId, new ProfileTalkCallback(this,
				title, priGroupId), new ProfileToastErrorListener(this));
	}

	/**
	 * Removes the old tag views before adding new ones, so repeated calls do not pile up. Each
	 * TagView is bound with its position: three tags get the indexes 0, 1 and 2.
	 */
	void showTags(List<TagItem> tags) {
		tagContainer.removeAllViews();
		int i = 0;
		for (TagItem tagItem : tags) {
			TagView tagView = new TagView(context);
			tagView.bindTag(tagItem, i++);
			tagContainer.addView(tagView);
		}
	}

	/**
	 * Hides all four panels first, so only the selected tab's views end up visible. A mode other
	 * than 0 or 1 leaves everything hidden and tabMode unchanged.
	 */
	void switchTab(int mode) {
		feedPanel.setVisibility(View.GONE);
		emptyFeedPanel.setVisibility(View.GONE);
		emptyHint.setVisibility(View.GONE);
		noFeedIcon.setVisibility(View.GONE);
		if (mode == 0) {
			feedPanel.setVisibility(View.VISIBLE);
			// Mode 0 attaches the feed adapter again and shows the empty hint while the adapter is
			// empty, which is always true on the first call from initViews. It then requests the
			// first page (lastId 0, 20 items) and lets pulling from the end trigger more loading.
			gridView.setAdapter(feedAdapter);
			if (feedAdapter.getCount() == 0)
				emptyHint.setVisibility(View.VISIBLE);
			tabMode = mode;
			loadFeed(0, 20);
			refreshGrid.setMode(Mode.PULL_FROM_END);
		}
		if (mode == 1) {
			emptyFeedPanel.setVisibility(View.VISIBLE);
			noFeedIcon.setVisibility(View.VISIBLE);
			// Mode 1 removes the adapter and turns pulling off, so no feed paging can start on
			// this tab.
			gridView.setAdapter(null);
			tabMode = mode;
			refreshGrid.setMode(Mode.DISABLED);
		}
	}

	/**
	 * Asks for up to 20 tags starting at offset 0. The result goes to ProfileHighlightsCallback.
	 */
	private void loadTags(long uid) {
		RequestApi.fetchUserTags(uid, 0, 20,
				new ProfileHighlightsCallback(this),
				new ProfileNoopErrorListener(this));
	}

	/**
	 * Pages through this profile's products. lastId is given both to the request and to
	 * ProfileFeedCallback, and switchTab passes 0 for the first page.
	 */
	private void loadFeed(long lastId, int pageSize) {
		RequestApi.fetchUserProducts(uid, lastId, pageSize,
				new ProfileFeedCallback(this, lastId),
				new ProfileRefreshErrorListener(this));
	}

	/**
	 * Sends the new remark name for uid. The name and uid are also stored in the save listener.
	 */
	private void updateRemarkName(long uid, String name) {
		RequestApi.setFriendNote(uid, name,
				new NewProfileRemarkSaveListener(this, name, uid),
				new NewProfileRemarkErrorListener(this));
	}

	/**
	 * The API accepts a list of ids, so the single uid is wrapped in a one-element list. The same
	 * is done in requestAddFriend.
	 */
	private void requestDeleteFriend(long uid) {
		ArrayList<Long> uidList = new ArrayList<Long>();
		uidList.add(uid);
		RequestApi
				.deleteFriends(uidList,
						new NewProfileDeleteFriendResponseListener(this),
						new NewProfileIgnoreErrorListener(this));
	}

	private void requestAddFriend(long uid) {
		ArrayList<Long> uidList = new ArrayList<Long>();
		uidList.add(uid);
		RequestApi.addFriends(uidList,
				new NewProfileAddFriendResponseListener(this),
				new NewProfileDeleteErrorListener(this));
	}

	/**
	 * Shows or hides the six header views as a group. onResume always calls it with true.
	 */
	void setSelfView(boolean isSelf) {
		infoPanel.setVisibility(isSelf ? View.VISIBLE : View.GONE);
		remarkNameView.setVisibility(isSelf ? View.VISIBLE : View.GONE);
		genderIcon.setVisibility(isSelf ? View.VISIBLE : View.GONE);
		statusView.setVisibility(isSelf ? View.VISIBLE : View.GONE);
		ageView.setVisibility(isSelf ? View.VISIBLE : View.GONE);
		expandIcon.setVisibility(isSelf ? View.VISIBLE : View.GONE);
	}

	/**
	 * Static entry points that let classes in this package reach the private feed and friend
	 * request methods.
	 */
	static void loadFeed(NewPersonalProfileActivity activity, long lastId, int pageSize) {
		activity.loadFeed(lastId, pageSize);
	}

	static void addFriend(NewPersonalProfileActivity activity, long uid) {
		activity.requestAddFriend(uid);
	}

	static void deleteFriend(NewPersonalProfileActivity activity, long uid) {
		activity.requestDeleteFriend(uid);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Handles only request code 1004 with RESULT_OK. The returned CHANGE_NAME_REQUEST_RESULT
		// string is saved as the remark name for uid.
		if (requestCode == 1004 && resultCode == RESULT_OK) {
			String result = data.getStringExtra("CHANGE_NAME_REQUEST_RESULT");
			updateRemarkName(uid, result);
		}
	}

	/**
	 * The extras must be read before initViews, because initViews calls switchTab(0), which sends
	 * the first feed request using uid. Loading the profile and tags is left to onResume.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_activity_profile);
		uid = getIntent().getLongExtra("PARAM_UID", -1);
		relation = getIntent().getIntExtra("PARAM_RELATION", 0);
		initViews();
		Analytics.trackEvent(context, "profile_browse");
		showWaitDialog(true);
		setLoadingView(R.drawable.loading_dream, R.string.feed_no_more, 0);
	}

	/**
	 * refreshGrid, gridView and feedAdapter must exist before initHeader and switchTab(0) run.
	 * switchTab also needs the panels that initHeader looks up, so the call order here cannot
	 * change.
	 */
	private void initViews() {
		actionRow = this.findViewById(R.id.action_panel2);
		friendRow = this.findViewById(R.id.row4);
		actionButton = this.findViewById(R.id.action_button2);
		actionIcon = (ImageView) this.findViewById(R.id.action_icon2);
		actionLabel = (TextView) this.findViewById(R.id.action_label2);

		friendRow.setVisibility(View.VISIBLE);
		backButton = (ImageView) this.findViewById(R.id.back);
		backButton.setOnClickListener(new BackClickListener(this));
		settingsButton = (ImageView) this.findViewById(R.id.btnSettings);
		// Stays hidden until updateFriendButton shows it for relation 1.
		settingsButton.setVisibility(View.GONE);
		refreshGrid = (PullToRefreshHeaderGridView) this
				.findViewById(R.id.scrollView);
		gridView = (d) refreshGrid.getRefreshableView();
		refreshGrid.setMode(Mode.PULL_FROM_END);
		refreshGrid.setOnRefreshListener(new NewProfileRefreshListener(this));
		feedAdapter = new ProfileFeedAdapter(this);
		initHeader();
		switchTab(0);
	}

	private void initHeader() {
		// The header is inflated on its own with no parent, and every header field below is found
		// inside this view rather than in the activity's content.
		View contentView = LayoutInflater.from(context).inflate(R.layout.header_new_profile, null);
		gridView.a(contentView);
		viewPager = (ViewPager) contentView.findViewById(R.id.galleryPager);
		infoPanel = contentView.findViewById(R.id.user_info_panel);
		avatarView = (NetworkImageView) contentView
				.findViewById(R.id.img_user_avatar);
		genderIcon = (ImageView) contentView
				.findViewById(R.id.img_user_gender);
		remarkNameView = (ZZTextView) contentView.findViewById(R.id.remark_name);
		coverView = contentView.findViewById(R.id.user_info_cover);
		photoButton = contentView.findViewById(R.id.label_photos);
		feedPanel = contentView.findViewById(R.id.item_panel);
		chatView = contentView.findViewById(R.id.label_similarity);
		emptyFeedPanel = contentView.findViewById(R.id.item_empty_panel);
		noFeedIcon = contentView.findViewById(R.id.no_feed_icon);
		emptyHint = contentView.findViewById(R.id.empty_hint);
		signatureView = (TextView) contentView
				.findViewById(R.id.user_info_quote);
		coverView = contentView.findViewById(R.id.user_info_cover);
		tagContainer = (ReflowContainerView) contentView
				.findViewById(R.id.tag_container);
		// Tags are laid out over several lines with 10dp of spacing in both directions, converted
		// to pixels for the current screen.
		tagContainer.setHorizontalSpace(CommonUtils.dpToPx(context, 10));
		tagContainer.setVerticalSpace(CommonUtils.dpToPx(context, 10));
		tagContainer.setSingleLineMode(false);
		statusView = (TextView) contentView
				.findViewById(R.id.user_info_cover_status);
		countView = (TextView) contentView.findViewById(R.id.user_info_count);

		ageView = (TextView) contentView.findViewById(R.id.user_info_age);
		extraView = (TextView) contentView.findViewById(R.id.user_info_height);
		dotIndicator = (LinearLayout) contentView
				.findViewById(R.id.dot_indicator);

		remarkRow = contentView.findViewById(R.id.row3);
		expandIcon = (ImageView) contentView.findViewById(R.id.expand_icon);
		emptyView = contentView.findViewById(R.id.remark_name_hint);
		
		// The two header labels get their tab listeners last, after every view that switchTab
		// touches has been assigned.
		photoButton.setOnClickListener(new FirstTabClickListener(this));
		chatView.setOnClickListener(new SecondTabClickListener(this));
	}

	/**
	 * Creates a new adapter and page listener each time it runs, then sends the profile and tag
	 * requests. Because onResume calls it, every resume reloads both.
	 */
	private void initPager() {
		photoAdapter = new ProfilePhotoPagerAdapter(this);
		viewPager.setAdapter(photoAdapter);
		avatarView.setCornerRadius(8);
		avatarView.setDefaultImageResId(R.drawable.default_portrait_60);
		viewPager.setOnPageChangeListener(new ProfileBannerPageListener(this));
		loadProfile(uid);
		loadTags(uid);
	}

	/**
	 * Rebuilds the dots from scratch, one per photo with a 10-pixel left margin, and marks the
	 * first as active. With three URLs, three dots appear and dot 0 is active. With zero or one
	 * URL, the indicator is hidden.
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
	 * Hides the action row and settings button first, so each branch shows only its own controls.
	 */
	final void updateFriendButton() {
		actionRow.setVisibility(View.GONE);
		settingsButton.setVisibility(View.GONE);
		// For relation -2, only the icon and the click listener change; the label and the
		// background are left as they were.
		if (relation == -2) {
			friendRow.setVisibility(View.VISIBLE);
			actionButton.setVisibility(View.VISIBLE);
			actionRow.setVisibility(View.VISIBLE);
			actionIcon.setImageResource(R.drawable.add_friend_hint_icon);
			actionButton
					.setOnClickListener(new NewProfileAddFriendHintClickListener(
							this));
		} else if (relation == 1) {
			// For relation 1, the settings button is shown and opens showMoreMenu's listener, and
			// the action button gets a dialog listener instead of a direct request.
			settingsButton.setVisibility(View.VISIBLE);
			settingsButton
					.setOnClickListener(new NewProfileMoreClickListener(this));
			actionRow.setVisibility(View.VISIBLE);
			friendRow.setVisibility(View.VISIBLE);
			actionButton.setVisibility(View.VISIBLE);
			actionButton.setBackgroundResource(R.drawable.btn_light_red_selector);
			actionIcon.setImageResource(R.drawable.add_friend_icon);
			actionLabel.setText("互为好友");
			actionButton
					.setOnClickListener(new NewProfileDeleteFriendDialogListener(
							this));
		} else {
			actionRow.setVisibility(View.VISIBLE);
			friendRow.setVisibility(View.VISIBLE);
			actionButton.setVisibility(View.VISIBLE);
			actionButton.setBackgroundResource(R.drawable.btn_light_red_selector);
			actionIcon.setImageResource(R.drawable.add_friend_icon_bold);
			actionLabel.setText("加好友");
			actionButton
					.setOnClickListener(new NewProfileAddFriendClickListener(
							this));
		}
	}

	/**
	 * options and onClickListeners are matched by index, so they must be added in the same order:
	 * 0 sets the remark name and 1 deletes the friend. The dialog is built with this.context.
	 */
	public void showMoreMenu(final Context context) {
		List<String> options = new ArrayList<String>();
		List<View.OnClickListener> onClickListeners = new ArrayList<View.OnClickListener>();
		options.add("设置备注名");
		onClickListeners.add(new SetRemarkClickListener(this));
		options.add("删除好友");
		onClickListeners
				.add(new NewProfileDeleteFriendDialogShowListener(this));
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
		// Nothing loads while logged out. Otherwise, the pager returns to page 0 only if the new
		// adapter already has photos.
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
