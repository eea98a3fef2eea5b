/*
 * Profile setup screen for a new account, where the user picks an avatar, nickname, gender and one
 * recommended tag, and submit sends the profile and the tag. On creation it wires views and
 * listeners and requests an upload token and both genders' tag lists. While the screen is started,
 * it listens for location so the city can go with the profile. Listener classes in this package
 * share state through package-private fields and call updateSubmitState after changing them.
 * Avatar images come back through onActivityResult, which passes most of them through BitmapUtils
 * before storing the path.
 */
package com.selnolio.zanzan.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.selnolio.zanzan.R;
import com.selnolio.zanzan.UserHelper;
import com.selnolio.zanzan.ZZApplication;
import com.selnolio.zanzan.api.RequestApi;
import com.selnolio.zanzan.data.TagItem;
import com.selnolio.zanzan.data.UserProfile;
import com.selnolio.zanzan.ui.LoadingDialog;
import com.selnolio.zanzan.ui.OptionListDialog;
import com.selnolio.zanzan.ui.activity.ImageCropActivity;
import com.selnolio.zanzan.ui.activity.NetworkStatusActivity;
import com.selnolio.zanzan.ui.view.NetworkImageView;
import com.selnolio.zanzan.ui.view.ReflowContainerView;
import com.selnolio.zanzan.ui.view.ZZGenderSwitch;
import com.selnolio.zanzan.util.BitmapUtils;
import com.selnolio.zanzan.util.CommonUtils;
import com.stats.agent.Analytics;

import java.util.ArrayList;
import java.util.List;

public class NewUserProfileActivity extends NetworkStatusActivity {

	/**
	 * The camera result is read from this uri when request code 1000 comes back.
	 */
	Uri imageUri;

	String avatarPath;
	EditText nicknameInput;
	private ZZGenderSwitch genderSwitch;
	private NetworkImageView avatarView;
	private Button submitButton;
	ReflowContainerView tagContainer;

    /**
     * Null until CityLocationListener receives a fix; it is passed to saveProfile as the location.
     */
    String city =null;
    /**
     * A single instance, so onStop unregisters exactly the listener that onStart registered.
     */
    public BDLocationListener locationListener = new CityLocationListener(this);

	/**
	 * Filled asynchronously by TagListResponseListener; refreshTags shows one of these lists
	 * depending on genderType.
	 */
	private ArrayList<TagItem> tagsForMale = new ArrayList<TagItem>();
	private ArrayList<TagItem> tagsForFemale = new ArrayList<TagItem>();

	/**
	 * Set to true by showAvatar once a thumbnail is displayed; AvatarTouchListener reads it.
	 */
	Boolean avatarLoaded = false;
	/**
	 * 1 is male and 2 is female, matching GenderChangeListener and loadAllTags; it starts at 1
	 * because bindEvents sets the switch to male.
	 */
	int genderType = 1;
	/**
	 * -1 means no tag is chosen; updateSubmitState only enables submit once tagId is above 0.
	 */
	long tagId = -1;
	String tagName;
	private LocationClient mLocationClient = null;

	public static void launch(Context context) {
		if (context == null) {
			return;
		}
		Intent intent = new Intent(context, NewUserProfileActivity.class);
		context.startActivity(intent);
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.setup_second_step);
		setLeftBackButton(true);
		setTitleRes(R.string.setup);
        setRightIconAction(0, null);
        initViews();
		bindEvents();
		Analytics.trackEvent(context, "Setup_browse");
        // Fetched in onCreate, which runs before onStart, so the client exists when onStart
        // registers the listener.
        mLocationClient = ZZApplication.getInstance().getLocationClient();

    }

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

    @Override
    protected void onStart() {
        super.onStart();
        // The listener is registered before start so that the very first fix reaches
        // CityLocationListener.
        mLocationClient.registerLocationListener(locationListener); //注册监听函数
        mLocationClient.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopped, then unregistered, mirroring onStart, so no fixes arrive while the screen is
        // hidden.
        mLocationClient.stop();
        mLocationClient.unRegisterLocationListener(locationListener); //注销掉监听
    }

    @Override
	protected void onDestroy() {
		super.onDestroy();
	}

    private void initViews() {
		nicknameInput = (EditText) findViewById(R.id.nickname_input);
		avatarView = (NetworkImageView) findViewById(R.id.avatar);
		submitButton = (Button) findViewById(R.id.submit_button);
		genderSwitch = (ZZGenderSwitch) findViewById(R.id.gender_switch);
		tagContainer = (ReflowContainerView) findViewById(R.id.profile_tags);
		// 10 dp gaps are converted to pixels for the screen density, and multi-line mode lets tags
		// wrap.
		tagContainer.setHorizontalSpace(CommonUtils.dpToPx(context, 10));
		tagContainer.setVerticalSpace(CommonUtils.dpToPx(context, 10));
		tagContainer.setSingleLineMode(false);
    }

	private void bindEvents() {
		nicknameInput.addTextChangedListener(new NicknameWatcher(this));
		avatarView.setDefaultImageResId(R.drawable.default_setup_avatar);
		avatarView.setCornerRadius(3);
		avatarView.setOnClickListener(new AvatarClickListener(this));
		avatarView.setOnTouchListener(new AvatarTouchListener(this));
		submitButton.setOnClickListener(new SubmitClickListener(this));
		genderSwitch.setGender(true);
		genderSwitch.setOnGenderChangeListener(new GenderChangeListener(this));
        // Both requests go out as soon as listeners are bound; their replies arrive later on their
        // own listeners.
        loadQiniuToken();
		loadAllTags();
    }

	private void showAvatar() {
		if (avatarPath != null) {
			// Only the path is kept in state; the view shows a thumbnail decoded from it.
			Bitmap bitmap = BitmapUtils.decodeThumbnail(avatarPath);
			avatarView.setImage(bitmap);
			avatarLoaded = true;
		}
	}

	final void updateSubmitState() {
		// Example: with an avatar, gender 2 and a tag chosen, a nickname of spaces only trims to
		// empty and disables submit; typing any letter enables it.
		if (genderType > 0 && avatarPath != null && avatarPath.length() > 0 && nicknameInput.getText().toString().trim().length() > 0
                && tagId > 0) {
			submitButton.setEnabled(true);
		} else {
			submitButton.setEnabled(false);
		}
	}

    final void loadCurrentUser() {
		// On success ProfileSaveListener stores the profile and opens MainActivity; on failure
		// SaveProfileErrorListener handles it.
		RequestApi.fetchUserInfo(-1, new ProfileSaveListener(this), new SaveProfileErrorListener(this));
	}

    final void saveProfile(long userId, String nickname, List<String> filePaths,
								  int gender, String birthday, String location) {
		// The dialog is handed to the callbacks; UpdateProfileErrorListener dismisses it on
		// failure.
		LoadingDialog progressDialog = new LoadingDialog(context, "更新数据中，请稍等");
		progressDialog.show();

        RequestApi.editProfile(userId, nickname, filePaths, gender, birthday,
				location, null, new SetupSubmitCallback(this, progressDialog), new UpdateProfileErrorListener(this, progressDialog));
	}

	private void loadQiniuToken() {
		RequestApi.fetchQiniuToken(new TokenResponseListener(this) , new TokenErrorListener(this));
	}
	private void loadAllTags() {
		loadTags(1, tagsForMale);
		loadTags(2, tagsForFemale);
	}
	private void loadTags(int gender, List<TagItem> list) {
		// Cleared here and filled later by TagListResponseListener, which holds this same list
		// instance.
		list.clear();
        // The result is dereferenced without a check, so a stored profile must exist by the time
        // setup starts.
        UserProfile profile = UserHelper.loadUserInfo();
        String key = profile.loginKey;
		RequestApi.fetchRecommendTags(key, 0, 10, gender, new TagListResponseListener(this, list), new TagListErrorListener(this));
	}


	final void refreshTags() {
		// A gender whose list is still empty is skipped, and the container keeps what it showed;
		// switching to female before those tags arrive leaves the male tags in view until the
		// female reply calls this again.
		if (genderType == 1 && tagsForMale != null && tagsForMale.size() > 0) {
			showTags(tagsForMale);
		}
		if (genderType == 2 && tagsForFemale != null && tagsForFemale.size() > 0) {
			showTags(tagsForFemale);
		}
	}

	private void addTagToUser(long tagId) {
		RequestApi.addTagToUser(tagId, new FollowSuccessListener(this), new FollowErrorListener(this));
	}

	// lets the listener classes reach the private addTagToUser
	static void addTagToUserFor(NewUserProfileActivity activity, long tagId) {
		activity.addTagToUser(tagId);
	}

	private void showTags(List<TagItem> tags) {
		// Cleared first, so the other gender's tags are replaced rather than appended.
		tagContainer.removeAllViews();
		int index = 0;
		for (TagItem tag : tags) {
			TagView view = new TagView(context);
			view.bindTag(tag, index);
			tagContainer.addView(view);
			view.setOnClickListener(new TagClickListener(this, view));
			index++;
		}
	}

	/**
	 * Titles and listeners are paired by position: index 0 is the camera and index 1 is the
	 * gallery.
	 */
	public void showAvatarPicker(Context context) {
		List<String> optionTitles = new ArrayList<String>();
		List<View.OnClickListener> optionListeners = new ArrayList<View.OnClickListener>();
		optionTitles.add("拍照");
		optionTitles.add("从相册选择");

		optionListeners.add(new CameraPickListener(this));
		optionListeners.add(new GalleryPickListener(this));

		OptionListDialog dialog = new OptionListDialog(
				this.context, "选择图片来源", optionTitles, optionListeners);
		dialog.show();
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Each request code has its own independent if; for the camera, the photo path is resolved
		// from imageUri and sent to ImageCropActivity, and the avatar is set later when the crop
		// result comes back.
		if (requestCode == 1000
				&& resultCode == Activity.RESULT_OK) {
			String imagePath = CommonUtils.getPathFromUri(context, imageUri);
			ImageCropActivity.start(this, imagePath);
		}
		if (requestCode == 1001
				&& resultCode == Activity.RESULT_OK && data != null) {
			// Only the first returned path is used; an empty or missing list leaves avatarPath
			// untouched.
			ArrayList images = data.getStringArrayListExtra("IMAGE_PICK_REQUEST_RESULT");
			if (images != null && images.size() > 0) {
				String uri = (String) images.get(0);
				if (uri != null) {
					// The picked file is decoded and rewritten through BitmapUtils, and the
					// returned path, not the picked one, becomes avatarPath.
					Bitmap bitmap = BitmapUtils.decodeSampledFile(
							uri, 720, 722500);
					uri = BitmapUtils.compressBitmap(bitmap, 100);
				}
				// A null first entry sets avatarPath to null, and showAvatar then does nothing.
				avatarPath = uri;
				showAvatar();
				updateSubmitState();
			}

		}
		if (requestCode == ImageCropActivity.IMAGE_CROP
				&& resultCode == Activity.RESULT_OK && data != null) {
			String resultUri = data.getStringExtra("IMAGE_CROP_REQUEST_RESULT");
			// Same decode-and-rewrite step as the picker branch; a null extra leaves avatarPath
			// null.
			if (resultUri != null) {
				Bitmap bitmap = BitmapUtils.decodeSampledFile(resultUri,
						720, 722500);
				resultUri = BitmapUtils.compressBitmap(bitmap, 100);
			}
			avatarPath = resultUri;
			showAvatar();
			updateSubmitState();
		}
		if (requestCode == 1002
				&& resultCode == Activity.RESULT_OK && data != null) {
			ArrayList uris = data.getStringArrayListExtra("IMAGE_REVIEW_REQUEST_RESULT");
			// Cleared first, so an empty or missing review list removes the avatar path.
			avatarPath = null;
			if (uris != null && uris.size() > 0) {
				avatarPath = (String) uris.get(0);
			}
			showAvatar();
		}
		if (requestCode == 1010
				&& resultCode == Activity.RESULT_OK && data != null) {
			// Used as returned, without the decode-and-rewrite step of the other branches.
			avatarPath = data.getStringExtra("IMAGE_SEARCH_REQUEST_RESULT");
			showAvatar();
			updateSubmitState();
		}
	}
}
