/*
 * Shows the signed-in user's profile from UserHelper.loadUserInfo() and lets the user edit it.
 * Nickname, signature and gender come back from child activities through onActivityResult and are
 * sent at once through updateProfile. Photos, location and the tag selection are held in
 * photoPaths, location and selectedTagIds, and are sent only in onBackPressed. A successful save
 * goes to ProfileSaveCallback, which reloads the profile. Tag lists for both genders are requested
 * at start, and refreshTags shows the list for the current gender. onCreate has to run initViews
 * before loadProfile, and the location client is registered in onStart and released in onStop.
 */
package com.selnolio.zanzan.ui.settting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.selnolio.zanzan.R;
import com.selnolio.zanzan.UserHelper;
import com.selnolio.zanzan.ZZApplication;
import com.selnolio.zanzan.api.RequestApi;
import com.selnolio.zanzan.data.TagItem;
import com.selnolio.zanzan.ui.OptionListDialog;
import com.selnolio.zanzan.ui.activity.ImageCropActivity;
import com.selnolio.zanzan.ui.activity.NetworkStatusActivity;
import com.selnolio.zanzan.ui.login.TagView;
import com.selnolio.zanzan.ui.view.ReflowContainerView;
import com.selnolio.zanzan.util.BitmapUtils;
import com.selnolio.zanzan.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class EditProfileActivity extends NetworkStatusActivity {
    /**
     * Codes matched in onActivityResult. Each branch also requires RESULT_OK.
     */
    private static final int REQUEST_CODE_SELECT_PICTURE = 1000;
    private static final int REQUEST_CODE_PICK_IMAGE = 1001;
    private static final int REQUEST_CODE_IMAGE_CROP = 1003;
    private static final int REQUEST_CODE_CHANGE_NAME = 1004;
    /**
     * Package-visible so that SignatureActivity, GenderActivity and LocationActivity can start
     * themselves for a result with the code this activity expects.
     */
    static final int REQUEST_CODE_CHANGE_SIGNATURE = 1007;
    static final int REQUEST_CODE_CHANGE_GENDER = 1008;
    static final int REQUEST_CODE_CHANGE_LOCATION = 1009;
    private static final int REQUEST_CODE_SEARCH_PICTURE = 1010;

    /**
     * Bundle key that carries cameraUri across recreation, between onSaveInstanceState and
     * onCreate.
     */
    private static final String SAVE_CAMERA_URI = "SAVE_CAMERA_URI";

    boolean changed = false;

    /**
     * Set by CancelFlagListener when the birthday dialog is cancelled, so DateSetListener saves
     * nothing; DateSetListener clears it after a save.
     */
    boolean dialogCancelled = false;

    /**
     * Per-gender recommended tags. loadTags clears a list before it is handed to
     * ProfileListLoadedCallback.
     */
    private ArrayList<TagItem> maleTags = new ArrayList<>();
    private ArrayList<TagItem> femaleTags = new ArrayList<>();

    /**
     * Tags the user holds, compared by id. showTags uses it to mark selected views, and
     * onBackPressed diffs it against selectedTagIds.
     */
    ArrayList<TagItem> userTags = new ArrayList<>();
    /**
     * Photo paths in display order. showPhotos gives index 0 no click listener, and onBackPressed
     * sends the whole list.
     */
    ArrayList<String> photoPaths = new ArrayList<>();
    /**
     * Stays -1 until loadProfile copies the user's gender. Only 1 or 2 makes refreshTags draw
     * anything.
     */
    private int gender = -1;

    private View avatarRow;
    private View nameRow;
    private View genderRow;
    private View signatureRow;
    private View tagRow;
    private View birthdayRow;

    private TextView nameText;
    private TextView genderText;
    private TextView signatureText;

    TextView ageText;

    private ReflowContainerView photoContainer;
    /**
     * Tag ids the user wants to hold after leaving. onBackPressed adds those missing from
     * userTags.
     */
    ArrayList<Long> selectedTagIds = new ArrayList<>();

    private ReflowContainerView tagContainer;

    /**
     * Created once in loadProfile and appended again by each showPhotos call, so it has to exist
     * before the first call.
     */
    private AvatarItemView addPhotoButton;

    /**
     * The list is cleared before the request, so a repeated load starts from an empty list instead
     * of appending to old entries.
     */
    private void loadTags(final int gender, final List<TagItem> list) {
        list.clear();
        RequestApi.fetchRecommendTags(UserHelper.loadUserInfo().loginKey, 0, 10,
                gender, new ProfileListLoadedCallback(this, list), new ProfileLoadErrorListener(this));
    }

    /**
     * One request per id. Success goes to ProfileSavedCallback and failure to
     * ProfileSaveErrorListener.
     */
    private void addTag(long id) {
        RequestApi.addTagToUser(id, new ProfileSavedCallback(this), new ProfileSaveErrorListener(this));
    }

    /**
     * Callers pass null, or -1 for gender, for fields they are not changing. Each branch in
     * onActivityResult sets only one of them. A success runs ProfileSaveCallback, which reloads
     * the profile and posts ProfileChangedEvent.
     */
    final void updateProfile(final long uid, final String nickname, final List<String> photos,
                       final int gender, final String signature, final String location, final String birth) {
        RequestApi.editProfile(uid, nickname, photos, gender, signature,
                location, birth, new ProfileSaveCallback(this), null);
    }

    /**
     * A null context is ignored. The activity is started without a request code, so no result
     * comes back.
     */
    public static void start(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, EditProfileActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Rebuilds the container from scratch on every call. Each item gets its position, and only
     * items after the first get AvatarSelectClickListener.
     */
    void showPhotos(List<String> photoList) {
        photoContainer.removeAllViews();

        int i = 0;
        for (String url : photoList) {
            AvatarItemView item = new AvatarItemView(context);
            item.bind(url, i);
            photoContainer.addView(item);
            if (i > 0) {
                item.setOnClickListener(new AvatarSelectClickListener(this, item));
            }
            i++;
        }

        // The add button is appended only while the list has 7 or fewer entries. With 7 photos it
        // shows; adding an 8th gives a size of 8, so the button is left out.
        if (photoList.size() <= 7) {
            photoContainer.addView(addPhotoButton);
        }
    }

    /**
     * A tag shows as selected when its id matches any entry in userTags. Ids are compared, not
     * object identity.
     */
    private void showTags(List<TagItem> tags, List<TagItem> userTags) {
        tagContainer.removeAllViews();

        int i = 0;
        for (TagItem tagItem : tags) {
            TagView tagView = new TagView(context);
            // The position passed to bindTag counts every tag in the list, selected or not.
            tagView.bindTag(tagItem, i++);
            tagContainer.addView(tagView);

            // A nested scan, so each tag is checked against every user tag until its first id
            // match.
            if (userTags != null && userTags.size() > 0) {
                for (TagItem item : userTags) {
                    if (tagItem.id == item.id) {
                        tagView.setSelected(true);
                        break;
                    }
                }
            }

            // Every tag view gets a toggle listener, whether or not it starts selected.
            tagView.setOnClickListener(new TagToggleClickListener(this, tagView));
        }
    }

    /**
     * Success goes to ProfileEmptyCallback and failure to ProfileUploadErrorListener.
     */
    private void removeTag(long id) {
        RequestApi.removeTagFromUser(id,
                new ProfileEmptyCallback(this), new ProfileUploadErrorListener(this));
    }

    /**
     * Must run after initViews has bound the views. addPhotoButton has to exist before
     * showPhotos appends it.
     */
    private void loadProfile() {
        // The add button opens ProfileRefreshClickListener and shows the R.drawable.add
        // placeholder until it is bound to a photo.
        addPhotoButton = new AvatarItemView(context);
        addPhotoButton.setPlaceholderResId(R.drawable.add);
        addPhotoButton.setOnClickListener(new ProfileRefreshClickListener(this));

        String gender;
        // Gender 1 shows "男", 2 shows "女", and any other value shows "未设定".
        if (UserHelper.loadUserInfo().gender == 1) {
            gender = "男";
        } else if (UserHelper.loadUserInfo().gender == 2) {
            gender = "女";
        } else {
            gender = "未设定";
        }

        genderText.setText(gender);
        nameText.setText(UserHelper.loadUserInfo().userName);

        String location = UserHelper.loadUserInfo().location;
        if (location != null) {
            location = location.replace(",", " ");
        }

        String signature = UserHelper.loadUserInfo().signature;
        // A null signature shows as "未设定", so the row is never blank.
        if (signature == null) {
            signature = "未设定";
        }
        signatureText.setText(signature);

        nameRow.setOnClickListener(new NicknameClickListener(this));
        genderRow.setOnClickListener(new GenderClickListener(this));
        signatureRow.setOnClickListener(new SignatureClickListener(this));
        birthdayRow.setOnClickListener(new BirthdayClickListener(this));
        findViewById(R.id.row_location).setOnClickListener(new LocationClickListener(this));

        // The age comes from CommonUtils.calculateAge on the stored birthday, with "岁" appended.
        String age = String.valueOf(CommonUtils.calculateAge(UserHelper.loadUserInfo().birthday)) + "岁";
        ageText.setText(age);

        // Appends rather than replaces. loadProfile runs once from onCreate, when photoPaths is
        // still empty.
        photoPaths.addAll(UserHelper.loadUserInfo().iconList);
        showPhotos(photoPaths);

        // Both tag lists are still empty at this point, so refreshTags draws nothing yet. The
        // lists are requested on the next lines.
        this.gender = UserHelper.loadUserInfo().gender;
        refreshTags();

        loadTagLists();
        loadUserTags();
    }

    private void loadTagLists() {
        loadTags(1, maleTags);
        loadTags(2, femaleTags);
    }

    /**
     * Draws only for gender 1 with a non-empty maleTags or gender 2 with a non-empty femaleTags.
     * Otherwise the container keeps whatever it showed before.
     */
    final void refreshTags() {
        if (gender == 1 && maleTags != null && maleTags.size() > 0) {
            showTags(maleTags, userTags);
        }

        if (gender == 2 && femaleTags != null && femaleTags.size() > 0) {
            showTags(femaleTags, userTags);
        }
    }

    /**
     * Requests the user's own tags by uid. Success goes to ProfileTagsLoadedCallback.
     */
    private void loadUserTags() {
        RequestApi.fetchUserTags(UserHelper.loadUserInfo().uid, 0, 20,
                new ProfileTagsLoadedCallback(this), new ProfileAvatarErrorListener(this));
    }

    /**
     * Called by ProfileSaveCallback after each successful updateProfile, so the profile is fetched
     * again after every save.
     */
    final void reloadProfile() {
        RequestApi.fetchUserInfo(UserHelper.loadUserInfo().uid,
                new ProfileInfoCallback(this), new ProfileTagErrorListener(this));
    }

    /**
     * Labels and listeners are paired by index, so "设为头像" runs AvatarSetDefaultClickListener and
     * "删除图片" runs AvatarDeleteClickListener. Both lists must stay in the same order.
     */
    public void showPhotoOptions(AvatarItemView item) {
        List<String> itemList = new ArrayList<>();
        List<View.OnClickListener> listeners = new ArrayList<>();
        itemList.add("设为头像");
        itemList.add("删除图片");

        listeners.add(new AvatarSetDefaultClickListener(this, item));
        listeners.add(new AvatarDeleteClickListener(this, item));

        OptionListDialog dialog = new OptionListDialog(
                context, null, itemList, listeners);
        dialog.show();
    }

    /**
     * Paired by index as in showPhotoOptions: "拍照" runs CameraOptionListener, and "从相册选择" runs
     * ImagePickerClickListener.
     */
    public void showPickerOptions(Context context) {
        List<String> itemList = new ArrayList<>();
        List<View.OnClickListener> listeners = new ArrayList<>();
        itemList.add("拍照");
        itemList.add("从相册选择");

        listeners.add(new CameraOptionListener(this));
        listeners.add(new ImagePickerClickListener(this));

        OptionListDialog dialog = new OptionListDialog(this,
                "选择图片来源", itemList, listeners);
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The branches are separate ifs on the request code. At most one matches, and super still
        // runs for every code.
        if (requestCode == REQUEST_CODE_SELECT_PICTURE
                && resultCode == Activity.RESULT_OK) {
            // Reads the file behind cameraUri, which is restored in onCreate if the activity was
            // recreated. It is compressed with 320, and the result is opened in ImageCropActivity.
            String filePath = CommonUtils.getPathFromUri(context, cameraUri);
            int factor = 320;
            String bmp = BitmapUtils.compressRotatedFile(filePath, factor);

            ImageCropActivity.start(this, bmp);
        }

        if (requestCode == REQUEST_CODE_PICK_IMAGE
                && resultCode == Activity.RESULT_OK) {
            ArrayList<String> list = data.getStringArrayListExtra(
                    "IMAGE_PICK_REQUEST_RESULT");
            // Only the first picked path is added, even if several come back.
            if (list != null && list.size() > 0) {
                String path = list.get(0);
                photoPaths.add(path);
                showPhotos(photoPaths);
            }
        }

        if (requestCode == REQUEST_CODE_SEARCH_PICTURE
                && resultCode == Activity.RESULT_OK) {
            String path = data.getStringExtra("IMAGE_SEARCH_REQUEST_RESULT");
            photoPaths.add(path);
            showPhotos(photoPaths);
        }

        // The cropped file is decoded with sampling and compressed again before its path is added.
        if (requestCode == REQUEST_CODE_IMAGE_CROP
                && resultCode == Activity.RESULT_OK) {
            String path = data.getStringExtra("IMAGE_CROP_REQUEST_RESULT");
            if (path != null) {
                Bitmap bmp = BitmapUtils.decodeSampledFile(path, 720, 722500);
                path = BitmapUtils.compressBitmap(bmp, 100);
            }
            photoPaths.add(path);
            showPhotos(photoPaths);
        }

        if (requestCode == REQUEST_CODE_CHANGE_NAME
                && resultCode == Activity.RESULT_OK) {
            String name = data.getStringExtra("CHANGE_NAME_REQUEST_RESULT");
            // Sends only the nickname; the row shows it at once, as in the signature branch.
            updateProfile(UserHelper.loadUserInfo().uid, name, null, -1, null, null, null);
            nameText.setText(name);
        }

        if (requestCode == REQUEST_CODE_CHANGE_SIGNATURE
                && resultCode == Activity.RESULT_OK) {
            String signature = data.getStringExtra("CHANGE_SIGNATURE_REQUEST_RESULT");
            updateProfile(UserHelper.loadUserInfo().uid, null, null, -1, signature, null, null);
            signatureText.setText(signature);
        }

        if (requestCode == REQUEST_CODE_CHANGE_GENDER
                && resultCode == Activity.RESULT_OK) {
            // A missing extra gives 0, which is shown as "未设定".
            int gender = data.getIntExtra("CHANGE_GENDER_REQUEST_RESULT", 0);
            updateProfile(UserHelper.loadUserInfo().uid, null, null, gender, null, null, null);
            String genderText = "未设定";
            if (gender == 1) {
                genderText = "男";
            } else if (gender == 2) {
                genderText = "女";
            }
            // Updating gender before refreshTags switches the tag list to the new gender while
            // keeping userTags.
            this.gender = gender;
            this.genderText.setText(genderText);
            refreshTags();
        }

        if (requestCode == REQUEST_CODE_CHANGE_LOCATION
                && resultCode == Activity.RESULT_OK) {
            // The picked ",province,city" path replaces the located city and is saved on back.
            location = data.getStringExtra("CHANGE_LOCATION_REQUEST_RESULT");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Save photos and location before leaving, then sync the tag selection
        updateProfile(UserHelper.loadUserInfo().uid, null, photoPaths, -1, null, location, null);

        // Tags are synced when either list is non-empty, so dropping the last held tag is sent too.
        if (selectedTagIds.size() > 0 || userTags.size() > 0) {
            // User tags not in selectedTagIds go to removeTag; selected ids that are not user tags
            // go to addTag. For example, user tags {1,2} and selected {2,3} give removeTag(1) and
            // addTag(3), and nothing for 2.
            for (TagItem item : userTags) {
                // contains boxes item.id to a Long and compares with equals, so ids match by
                // value.
                if (!selectedTagIds.contains(item.id)) {
                    removeTag(item.id);
                }
            }

            for (Long id : selectedTagIds) {
                boolean found = false;
                for (TagItem item : userTags) {
                    // longValue() unboxes id, so this compares numbers and not Long references.
                    if (item.id == id.longValue()) {
                        found = true;
                    }
                }
                if (!found) {
                    addTag(id);
                }
            }
        }

        // Runs after every request above has been issued.
        super.onBackPressed();
    }

    /**
     * Restored from SAVE_CAMERA_URI in onCreate, written out in onSaveInstanceState, and read by
     * the camera branch of onActivityResult.
     */
    Uri cameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        // initViews binds the views that loadProfile fills, so the order of these two calls
        // matters.
        initViews();
        loadProfile();
        if (savedInstanceState != null && savedInstanceState.getString(SAVE_CAMERA_URI) != null) {
            cameraUri = Uri.parse(savedInstanceState.getString(SAVE_CAMERA_URI));
        }
        // Fetched here because onStart registers locationListener on this client, and onStart runs
        // after onCreate.
        mLocationClient = ZZApplication.getInstance().getLocationClient();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The toolbar back goes through EditProfileBackListener to onBackPressed, so it saves like
        // the system back does.
        setLeftBackButton(true);
        setTitle("个人信息");
        setLeftAction(R.drawable.back_slice, "我", new EditProfileBackListener(this));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Nothing is written while cameraUri is null. onCreate then finds no string and leaves
        // cameraUri unset.
        if (cameraUri != null) {
            outState.putString(SAVE_CAMERA_URI, cameraUri.toString());
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * The client comes from ZZApplication.
     */
    private LocationClient mLocationClient = null;
    /**
     * Null until onActivityResult stores a path picked in LocationActivity. onBackPressed sends
     * whatever value it holds.
     */
    String location = null;
    /**
     * A field initializer, so locationListener already exists when onCreate registers it.
     */
    public BDLocationListener locationListener = new LocationReceiver(this);

    @Override
    protected void onStart() {
        super.onStart();
        // The listener is registered before start. onStop undoes this in reverse order: it stops
        // the client, then unregisters the listener.
        mLocationClient.registerLocationListener(locationListener);
        mLocationClient.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mLocationClient.stop();
        mLocationClient.unRegisterLocationListener(locationListener);
    }

    /**
     * The rows and texts are found once here. Both containers get 10dp gaps each way and may wrap
     * onto several lines.
     */
    private void initViews() {
        avatarRow = findViewById(R.id.row_avatar);
        nameRow = findViewById(R.id.row_nickname);
        genderRow = findViewById(R.id.row_gender);
        signatureRow = findViewById(R.id.row_signature);
        tagRow = findViewById(R.id.row_edit_tag);
        birthdayRow = findViewById(R.id.row_birthdate);

        nameText = (TextView) findViewById(R.id.text_nickname);
        genderText = (TextView) findViewById(R.id.text_gender);
        signatureText = (TextView) findViewById(R.id.text_signature);
        ageText = (TextView) findViewById(R.id.text_birthdate);

        photoContainer = (ReflowContainerView) findViewById(R.id.layout_avatar);
        photoContainer.setHorizontalSpace(CommonUtils.dpToPx(context, 10));
        photoContainer.setVerticalSpace(CommonUtils.dpToPx(context, 10));
        photoContainer.setSingleLineMode(false);

        tagContainer = (ReflowContainerView) findViewById(R.id.layout_user_tags);
        tagContainer.setHorizontalSpace(CommonUtils.dpToPx(context, 10));
        tagContainer.setVerticalSpace(CommonUtils.dpToPx(context, 10));
        tagContainer.setSingleLineMode(false);
    }
}
