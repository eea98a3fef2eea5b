/*
 * Screen for publishing a question: one cover image plus at most 50 characters of text, uploaded
 * with a province code. Views and a location client are set up when the view is created. On each
 * resume, for a logged-in user, listeners are attached, and a new user may get a prefilled form.
 * Image choices leave through the listener classes and come back in onActivityResult, which
 * downscales or compresses the file, stores its path in imagePath and refreshes the preview and
 * the submit button. Location fixes pass through LocationReceiver and ProvinceGeocodeListener into
 * provinceCode, which submitQuestion sends with the upload.
 */
package com.selnolio.zanzan.ui.main;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.selnolio.zanzan.R;
import com.selnolio.zanzan.UserHelper;
import com.selnolio.zanzan.UserPrefs;
import com.selnolio.zanzan.api.RequestApi;
import com.selnolio.zanzan.event.ImageChangeEvent;
import com.selnolio.zanzan.image.ImageLoaderHolder;
import com.selnolio.zanzan.ui.LoadingDialog;
import com.selnolio.zanzan.ui.OptionListDialog;
import com.selnolio.zanzan.ui.activity.BaseFragment;
import com.selnolio.zanzan.ui.activity.ImageCropActivity;
import com.selnolio.zanzan.ui.view.NetworkImageView;
import com.selnolio.zanzan.util.BitmapUtils;
import com.selnolio.zanzan.util.CommonUtils;
import com.stats.agent.Analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Fields without private are read and written directly by the listener classes in this package.
 */
public class PublishQuestionFragment extends BaseFragment {
    private NetworkImageView photoView;
    View formView;
    EditText questionEdit;
    TextView countView;
    Button submitButton;
    private Button resetButton;
    private TextView guideLink;

    /**
     * Created in initViewsAndLocation. It is stopped by LocationReceiver after the first fix, and
     * again when the view or the fragment is destroyed.
     */
    LocationClient locationClient;

    /**
     * Set by CameraClickListener before the camera starts, and read back when request 1000
     * returns.
     * Kept in the saved state, as the process may be killed while the camera app is open.
     */
    Uri cameraUri;
    View successView;
    /**
     * Created again for each view, and its result listener writes provinceCode.
     */
    GeoCoder geoCoder = null;
    /**
     * Local file path or http URL of the chosen cover. Null means no image, which keeps the submit
     * button disabled.
     */
    String imagePath;
    /**
     * Stays 0 until a reverse lookup yields a province found in provinceCodes, and is sent
     * unchanged with the upload.
     */
    int provinceCode = 0;
    /**
     * Cleared by LocationReceiver on the first fix, at the same time as it stops the client.
     */
    boolean firstLocation = true;
    /**
     * Set once the new-user prefill has run, so a later resume keeps what the user chose since.
     */
    boolean guidePrefilled = false;
    // Province names mapped to the region codes sent with a question
    static HashMap<String, Integer> provinceCodes = new HashMap<String, Integer>();

    static {
        provinceCodes.put("北京市", 1);
        provinceCodes.put("天津市", 2);
        provinceCodes.put("河北省", 3);
        provinceCodes.put("山西省", 4);
        provinceCodes.put("内蒙古自治区", 5);
        provinceCodes.put("辽宁省", 6);
        provinceCodes.put("吉林省", 7);
        provinceCodes.put("黑龙江省", 8);
        provinceCodes.put("上海市", 9);
        provinceCodes.put("江苏省", 10);
        provinceCodes.put("浙江省", 11);
        provinceCodes.put("安徽省", 12);
        provinceCodes.put("福建省", 13);
        provinceCodes.put("江西省", 14);
        provinceCodes.put("山东省", 15);
        provinceCodes.put("河南省", 16);
        provinceCodes.put("湖北省", 17);
        provinceCodes.put("湖南省", 18);
        provinceCodes.put("广东省", 19);
        provinceCodes.put("广西壮族自治区", 20);
        provinceCodes.put("海南省", 21);
        provinceCodes.put("重庆市", 22);
        provinceCodes.put("四川省", 23);
        provinceCodes.put("贵州省", 24);
        provinceCodes.put("云南省", 25);
        provinceCodes.put("西藏自治区", 26);
        provinceCodes.put("陕西省", 27);
        provinceCodes.put("甘肃省", 28);
        provinceCodes.put("青海省", 29);
        provinceCodes.put("宁夏回族自治区", 30);
        provinceCodes.put("新疆维吾尔自治区", 31);
        provinceCodes.put("香港特别行政区", 32);
        provinceCodes.put("澳门特别行政区", 33);
        provinceCodes.put("台湾省", 34);
    }

    /**
     * Shows a cover image. An http URL is fetched through the shared image loader, with a
     * placeholder until it loads. Any other string is read as a local file and decoded into a
     * preview bitmap. Null or empty input returns at once and leaves the view untouched.
     */
    private void loadImageView(NetworkImageView imageView, String url) {
        if (imageView == null || url == null || url.length() <= 0) {
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        // CENTER_CROP replaces the CENTER used for the add-photo placeholder, so a real picture
        // fills the frame.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (CommonUtils.isHttpUrl(url)) {
            imageView.setDefaultImageResId(R.drawable.cover_1);
            imageView.setImageUrl(url, ImageLoaderHolder.getInstance().getImageLoader());
        } else {
            Bitmap bitmap = BitmapUtils.decodePreview(url);
            imageView.setImage(bitmap);
        }
    }

    private void loadCoverImage(String imagePath) {
        loadImageView(photoView, imagePath);
    }

    /**
     * Runs from onViewCreated for each new view. It finds the views, then starts locating with GPS
     * on, bd09ll coordinates and a scan every 1000 ms.
     */
    private void initViewsAndLocation() {
        photoView = (NetworkImageView) rootView.findViewById(R.id.photo_view);
        // The photo view starts as the add-photo button: no bitmap and a centred placeholder.
        photoView.setImage(null);
        photoView.setScaleType(ImageView.ScaleType.CENTER);
        photoView.setDefaultImageResId(R.drawable.btn_addphoto);
        questionEdit = (EditText) rootView.findViewById(R.id.question_edit);
        submitButton = (Button) rootView.findViewById(R.id.submit_btn);
        countView = (TextView) rootView.findViewById(R.id.text_count_view);
        formView = rootView.findViewById(R.id.layout_top);
        successView = rootView.findViewById(R.id.notice_container);
        resetButton = (Button) rootView.findViewById(R.id.reset_btn);
        guideLink = (TextView) rootView.findViewById(R.id.open_guide_link);
        geoCoder = GeoCoder.newInstance();
        // The result listener is set before the client starts, so the first reverse lookup already
        // has a receiver.
        geoCoder.setOnGetGeoCodeResultListener(new ProvinceGeocodeListener(this));
        locationClient = new LocationClient(activity);
        locationClient.registerLocationListener(new LocationReceiver(this));
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    /**
     * Called from onResume only when a user is logged in. It relies on initViewsAndLocation having
     * already filled the view fields it uses.
     */
    private void setupListeners() {
        photoView.setOnClickListener(new AddImageClickListener(this));
        submitButton.setOnClickListener(new SubmitQuestionClickListener(this));
        questionEdit.addTextChangedListener(new QuestionTextWatcher(this));
        questionEdit.setOnFocusChangeListener(new QuestionFocusChangeListener(this));
        questionEdit.setOnKeyListener(new QuestionKeyListener(this));
        rootView.setOnClickListener(new ClearFocusClickListener(this));
        resetButton.setOnClickListener(new NewQuestionCancelClickListener(this));
        successView.setOnClickListener(new CloseGuideClickListener(this));
        guideLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        guideLink.getPaint().setAntiAlias(true);//抗锯齿
        guideLink.setOnClickListener(new GuideLinkClickListener(this));
        // Only for a new user who has not seen the guide. The avatar becomes the cover, and the
        // question is prefilled from nickname, label and, when known, hometown.
        // It runs on the first resume only.
        if (UserPrefs.getInstance(activity).isNewUser() && !UserPrefs.getInstance(activity).isNewUserGuideShown() && !guidePrefilled) {
            guidePrefilled = true;
            imagePath = UserHelper.loadUserInfo().icon;
            loadCoverImage(imagePath);
            String location = UserHelper.loadUserInfo().location;
            String label = UserPrefs.getInstance(activity).getLabel();
            String question = "我是" + UserHelper.loadUserInfo().userName + "，" + label + "一枚，新人冒泡求赞!";
            if (location != null) {
                question = "我是来自" + location + "的" + UserHelper.loadUserInfo().userName + "，" + label + "一枚，新人冒泡求赞!";
            }
            // setText fires the text watcher added above, which updates the counter and the submit
            // button.
            questionEdit.setText(question);
        }
        // Also covers the case where the text did not change, so the button matches the current
        // image and text.
        updateSubmitButton();
    }

    /**
     * Enabled only with an image and 1 to 50 characters. For example, 51 characters give 50 - 51 =
     * -1 < 0, so the button is disabled. Length counts UTF-16 units, the same as the counter in
     * QuestionTextWatcher.
     */
    final void updateSubmitButton() {
        String question = questionEdit.getText().toString();
        int MAX_COUNT = 50;
        if (imagePath == null || question.length() <= 0 || MAX_COUNT - question.length() < 0) {
            submitButton.setEnabled(false);
        } else {
            submitButton.setEnabled(true);
        }
    }

    /**
     * Returns the form to its empty state. The image goes back to the add-photo placeholder, with
     * both the bitmap and the URL cleared, and the text is emptied. Focus then moves to the root
     * and the keyboard is hidden.
     */
    final void resetForm() {
        // Cleared before the text, so the watcher fired by setText(null) below sees no image and
        // disables submit.
        imagePath = null;
        photoView.setImage(null);
        photoView.setImageUrl(null, ImageLoaderHolder.getInstance().getImageLoader());
        photoView.setScaleType(ImageView.ScaleType.CENTER);
        photoView.setDefaultImageResId(R.drawable.btn_addphoto);
        questionEdit.setText(null);
        questionEdit.clearFocus();
        rootView.requestFocus();
        activity.showNoticeView();
        CommonUtils.hideKeyboard(activity, questionEdit);
    }


    /**
     * Registered by name in onCreate for ImageChangeEvent, and each such event opens the image
     * source dialog.
     */
    public void OnNewUserGuideChangeImageEvent(ImageChangeEvent event) {
        showImageSourceDialog(activity);
    }

    /**
     * The labels and the listeners are paired by index, so a new entry in one list needs its
     * listener at the same position in the other.
     */
    public void showImageSourceDialog(Context context) {
        List<String> items = new ArrayList<String>();
        List<View.OnClickListener> listeners = new ArrayList<View.OnClickListener>();
        items.add("从网络搜索图片");
        items.add("拍照");
        items.add("从相册选择");
        listeners.add(new SearchImageClickListener(this));
        listeners.add(new CameraClickListener(this));
        listeners.add(new PickPhotoClickListener(this));
        OptionListDialog dialog = new OptionListDialog(activity, "选择图片来源", items, listeners);
        dialog.show();
    }

    /**
     * Shows a loading dialog and disables submit until one of the two listeners answers. Both
     * listeners dismiss the dialog and enable the button again.
     */
    protected void submitQuestion(String content, int categoryId, ArrayList<String> imagePathes) {
        LoadingDialog dialog = new LoadingDialog(activity, R.style.LoadingDialog);
        dialog.show();
        submitButton.setEnabled(false);
        RequestApi.uploadProduct(content, categoryId, 0, -1, imagePathes, -1L, -1L, provinceCode, new QuestionSubmitSuccessListener(this, dialog), new QuestionSubmitErrorListener(this, dialog));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Each branch handles one request code and acts only on RESULT_OK. Any other result leaves
     * imagePath and the preview as they were.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            // A camera photo is not shown directly. The file behind cameraUri goes to cropping,
            // and the cropped image comes back under IMAGE_CROP below.
            ImageCropActivity.start(this, CommonUtils.getPathFromUri(activity, cameraUri));
        }
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            List<String> images = data.getStringArrayListExtra("IMAGE_PICK_REQUEST_RESULT");
            if (images != null && images.size() > 0) {
                // Only the first picked image is used.
                String path = images.get(0);

                // The file is decoded with reqWidth 720 and reqPixels 722500, saved to a temp file
                // and compressed at 100, so imagePath ends up pointing at that temp copy rather
                // than the source.
                int reqWidth = 720;
                int reqPixels = 722500;
                String resizedPath = null;
                if (path != null) {
                    resizedPath = BitmapUtils.saveToTempFile(BitmapUtils.decodeSampledFile(path, reqWidth, reqPixels), 100);
                    resizedPath = BitmapUtils.compressImageFile(resizedPath, 100);
                } else {
                    // A null path stays null, which clears any earlier image path and disables
                    // submit.
                    resizedPath = path;
                }
                imagePath = resizedPath;
                loadCoverImage(imagePath);
                updateSubmitButton();
            }
        }
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            // An empty or missing list leaves imagePath null, which disables submit.
            List<String> images = data.getStringArrayListExtra("IMAGE_REVIEW_REQUEST_RESULT");
            imagePath = null;
            if (images != null && images.size() > 0) {
                imagePath = images.get(0);
            }
            if (imagePath != null) {
                // A reviewed image is only compressed; it is not decoded and re-saved like the
                // other sources.
                imagePath = BitmapUtils.compressImageFile(imagePath, 100);
            }
            loadCoverImage(imagePath);
            updateSubmitButton();
        }

        // Uses the same decode, save and compress steps as a picked image, for the single path
        // returned by the search screen.
        if (requestCode == 1010 && resultCode == Activity.RESULT_OK) {
            String path = data.getStringExtra("IMAGE_SEARCH_REQUEST_RESULT");

            int reqWidth = 720;
            int reqPixels = 722500;
            String resizedPath = null;
            if (path != null) {
                resizedPath = BitmapUtils.saveToTempFile(BitmapUtils.decodeSampledFile(path, reqWidth, reqPixels), 100);
                resizedPath = BitmapUtils.compressImageFile(resizedPath, 100);
            } else {
                resizedPath = path;
            }
            imagePath = resizedPath;
            loadCoverImage(imagePath);
            updateSubmitButton();
        }

        // Crop output, which includes camera photos, goes through the same decode, save and
        // compress steps.
        if (requestCode == ImageCropActivity.IMAGE_CROP && resultCode == Activity.RESULT_OK) {
            String path = data.getStringExtra("IMAGE_CROP_REQUEST_RESULT");

            int reqWidth = 720;
            int reqPixels = 722500;
            String resizedPath = null;
            if (path != null) {
                resizedPath = BitmapUtils.saveToTempFile(BitmapUtils.decodeSampledFile(path, reqWidth, reqPixels), 100);
                resizedPath = BitmapUtils.compressImageFile(resizedPath, 100);
            } else {
                resizedPath = path;
            }
            imagePath = resizedPath;
            loadCoverImage(imagePath);
            updateSubmitButton();
        }

        // Replaces the question with the returned NEW_QUESTION text. A null extra leaves the
        // current text as it is.
        if (requestCode == 1012 && resultCode == Activity.RESULT_OK) {
            String question = data.getStringExtra("NEW_QUESTION");
            if (question != null) {
                questionEdit.setText(question);
                updateSubmitButton();
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events reach the fragment for its
        // whole life, across view rebuilds.
        EventBus.getDefault().register(this, "OnNewUserGuideChangeImageEvent", ImageChangeEvent.class);
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable("cameraUri");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so layout params from the container are not applied to the
        // root.
        rootView = inflater.inflate(R.layout.fragment_public_question, null);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        locationClient.stop();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next view starts a client of its own.
        locationClient.stop();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Records an analytics event each time the screen becomes visible.
        if (!hidden) {
            Analytics.trackEvent(activity, "question__browse");
        }
        // Apart from a new user who has not yet seen the guide, showing the screen switches back
        // to the form and hides any success view left from an earlier publish.
        if (!UserPrefs.getInstance(activity).isNewUser() || UserPrefs.getInstance(activity).isNewUserGuideShown()) {
            formView.setVisibility(View.VISIBLE);
            successView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(activity, attrs, savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a login no listeners are attached, so taps on the photo and on submit do
        // nothing.
        if (UserHelper.isLoggedIn())
            setupListeners();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("cameraUri", cameraUri);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has set rootView, which initViewsAndLocation reads.
        initViewsAndLocation();
    }
}
