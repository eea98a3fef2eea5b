/*
 * Drives the login flow end to end in Robolectric: the landing slideshow, requesting and entering
 * an SMS code, the fallback that sends the code again, and the first-profile screen with an album
 * or camera avatar. Screens are built with ActivityControllers and linked one to the next: the
 * intent one screen starts is given to the next screen's builder, and its result goes back through
 * the shadow's receiveResult. Lifecycle calls must therefore follow the order a device would use.
 * The run, next and dialog helpers let the main looper run while they wait. next takes intents off
 * the application's started-activity queue, so that queue is cleared before any start that must be
 * read.
 */
package com.selnolio.zanzan.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.GridView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.selnolio.zanzan.JobTest;
import com.selnolio.zanzan.R;
import com.selnolio.zanzan.UserHelper;
import com.selnolio.zanzan.UserPrefs;
import com.selnolio.zanzan.ZZApplication;
import com.selnolio.zanzan.ui.DualTextDialog;
import com.selnolio.zanzan.ui.OptionListDialog;
import com.selnolio.zanzan.ui.activity.ImageCropActivity;
import com.selnolio.zanzan.ui.imagepicker.ImagePickItemView;
import com.selnolio.zanzan.ui.imagepicker.ImagePickerActivity;
import com.selnolio.zanzan.util.CommonUtils;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs: login landing, SMS login, the "no code" fallback, first-profile setup. */
public class LoginJobsTest extends JobTest {

    /**
     * Wraps await so that each time the condition is checked, the main looper first runs 100 ms of
     * posted and delayed work. Without this, callbacks the app posts to the main thread would
     * never run, and the condition could not turn true.
     */
    private void run(BooleanSupplier cond) {
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return cond.getAsBoolean();
        });
    }

    /**
     * Waits until the application has recorded a started activity, then returns its class name.
     * getNextStartedActivity removes the intent it returns, so each call reads the next start in
     * order. The one-element array carries the intent out of the lambda, which can only capture
     * effectively final locals.
     */
    private String next() {
        Intent[] next = new Intent[1];
        run(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName();
    }

    /**
     * Waits until the newest dialog is of the given type and returns it cast; a newer dialog of
     * another type keeps the wait going.
     */
    private <T extends Dialog> T dialog(Class<T> type) {
        run(() -> type.isInstance(ShadowDialog.getLatestDialog()));
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /** Types phone into the login screen and taps "get code". */
    private LoginActivity sendCode(ActivityController<LoginActivity> controller, String phone) {
        // setup() runs the whole create-to-visible lifecycle, so the views exist before any text
        // is typed.
        LoginActivity activity = controller.setup().get();
        activity.phoneInput.setText(phone);
        assertTrue(activity.loginButton.isEnabled());
        activity.loginButton.performClick();
        // The tests read the issued code from the server, so the helper returns only once the
        // server holds a code for this number.
        run(() -> server.lastSmsCode(phone) != null);
        return activity;
    }

    @Test
    public void landingRunsSlideshowAndStarts() {
        // currentIndex is static and survives between tests in the same JVM. Resetting it makes
        // the slideshow begin at its first slogan, which the expected list below requires.
        LoginLandingActivity.currentIndex = -1; // as in a fresh process
        ActivityController<LoginLandingActivity> controller = Robolectric.buildActivity(LoginLandingActivity.class).create();
        List<String> shown = new ArrayList<>();
        // The watcher is attached after create but before start, so every slogan set from start
        // onwards is recorded, the first one included.
        controller.get().slogan.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) { shown.add(s.toString()); }
        });
        controller.start().resume().visible();
        // Sixteen seconds of looper time must yield exactly these three slogans, in this order,
        // including the trailing space in the second one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertEquals(Arrays.asList("提出你的问题", "快速得到反馈 ", "结交新的朋友"), shown);
        controller.get().findViewById(R.id.start_button).performClick();
        assertEquals(LoginActivity.class.getName(), next());
    }

    @Test
    public void smsCodeLoginWithCountdownOpensProfileSetup() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class);
        LoginActivity activity = sendCode(controller, "13900000010");
        // After the send, the screen shows a toast and then starts a countdown on the get-code
        // button, which stays disabled while the countdown runs.
        run(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        run(() -> activity.loginButton.getText().toString().startsWith("重新获取("));
        assertFalse(activity.loginButton.isEnabled());
        activity.codeInput.setText(server.lastSmsCode("13900000010"));
        activity.registerButton.performClick();
        assertEquals(NewUserProfileActivity.class.getName(), next());
        // Logging in stores the server-side user id at once, while the logged-in state waits for
        // the profile step.
        assertEquals(server.userId("13900000010"), UserPrefs.getInstance(ZZApplication.getInstance()).getUserServerId());
        assertFalse(UserHelper.isLoggedIn()); // until the profile is set up
        controller.pause().stop().destroy();
    }

    @Test
    public void noCodeFallbackLogsInByPhone() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class);
        LoginActivity activity = sendCode(controller, "13900000011");
        // The first code is kept so that the wait below can tell when a second one has been
        // issued.
        String first = server.lastSmsCode("13900000011");
        // The error hint opens a two-button dialog; its right-hand button asks for the code again.
        activity.errorHint.performClick();
        DualTextDialog dialog = dialog(DualTextDialog.class);
        dialog.findViewById(R.id.dialog_two_button_right_button).performClick();
        // type 3: the stand-in sends the code again by phone call; it then logs in as usual
        run(() -> !first.equals(server.lastSmsCode("13900000011")));
        activity.codeInput.setText(server.lastSmsCode("13900000011"));
        activity.registerButton.performClick();
        assertEquals(NewUserProfileActivity.class.getName(), next());
        controller.pause().stop().destroy();
    }

    /** The profile setup screen that the last newUser opened. */
    private ActivityController<NewUserProfileActivity> setup;

    /**
     * Logs in as mobile, then builds the profile screen from the intent in started and keeps its
     * controller in setup for later lifecycle steps. Returns once the tag list is filled, because
     * submit needs a chosen tag.
     */
    private NewUserProfileActivity newUser(String mobile) {
        login(mobile);
        setup = Robolectric.buildActivity(NewUserProfileActivity.class, started).setup();
        NewUserProfileActivity activity = setup.get();
        run(() -> activity.tagContainer.getChildCount() > 0);
        return activity;
    }

    /**
     * Waits for an option-list dialog, then taps its entry at index, counted from zero in the
     * order shown.
     */
    private void pickOption(int index) {
        OptionListDialog options = dialog(OptionListDialog.class);
        ViewGroup items = options.findViewById(R.id.dialog_option_list_items);
        items.getChildAt(index).findViewById(R.id.item_option_list_text).performClick();
    }

    /**
     * Writes the seed image to photo.png in the cache dir and returns the file; each call
     * overwrites the same file.
     */
    private File photo() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Files.write(photo.toPath(), server.image("seed-blue.png"));
        return photo;
    }

    @Test
    public void firstProfileWithAlbumAvatarIsSaved() throws Exception {
        NewUserProfileActivity activity = newUser("13900000012");
        activity.nicknameInput.setText("小新");
        // The avatar opens an option list, and entry 1 must start the album for result with
        // request code 1001.
        activity.findViewById(R.id.avatar).performClick();
        pickOption(1);
        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1001, pick.requestCode);
        setup.pause().stop(); // the album covers the screen
        // in the album, a tap on a picture opens the crop screen
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pick.intent).setup().get();
        // The cell is built directly, given the photo's path and passed to the grid's click
        // listener as the tapped view, so no media-store listing is needed.
        ImagePickItemView cell = new ImagePickItemView(picker);
        cell.setImagePath(photo().getPath());
        GridView grid = picker.findViewById(R.id.grid_view);
        grid.getOnItemClickListener().onItemClick(grid, cell, 0, 0);
        IntentForResult crop = shadowOf(picker).getNextStartedActivityForResult();
        ImageCropActivity cropper = Robolectric.buildActivity(ImageCropActivity.class, crop.intent).setup().get();
        cropper.findViewById(R.id.btn_crop_confirm).performClick();
        // Results unwind innermost first: the crop's answer goes to the picker, then the picker's
        // answer goes to the profile screen.
        shadowOf(picker).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        // The profile screen is restarted before it receives the picker's result and resumed
        // after, the order in which Android delivers onActivityResult.
        setup.restart().start();
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        setup.resume();
        // the city fix arrives once the screen is back, and goes with the profile
        LocationClient.setLocation(new BDLocation(22.54, 114.06));
        // The screen's location callback must report these coordinates as the city string checked
        // here.
        run(() -> "深圳市".equals(activity.city));
        // Nickname, avatar and city alone leave submit disabled; choosing the first tag enables
        // it.
        assertFalse(activity.findViewById(R.id.submit_button).isEnabled());
        activity.tagContainer.getChildAt(0).performClick();
        assertTrue(activity.findViewById(R.id.submit_button).isEnabled());

        // The picker and crop starts are still in the application's queue; clearing it makes
        // next() return the start caused by submit.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        activity.findViewById(R.id.submit_button).performClick();
        assertEquals("com.selnolio.zanzan.ui.main.MainActivity", next());
        assertTrue(activity.isFinishing());
        // The profile is read back from the server with this user's login key. It must hold the
        // nickname, an uploaded image path and the city as position.
        String me = server.call(server.loginKey("13900000012"), "/user/getuserinfo", Map.of());
        assertTrue(me, me.contains("小新") && me.contains("/img/") && me.contains("\"position\":\"深圳市\""));
        assertTrue(UserPrefs.getInstance(ZZApplication.getInstance()).isNewUser());
    }

    @Test
    public void cameraAvatarGoesToCrop() throws Exception {
        NewUserProfileActivity activity = newUser("13900000013");
        activity.findViewById(R.id.avatar).performClick();
        // Entry 0 must start the camera with an image-capture intent and request code 1000.
        pickOption(0);
        IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(1000, capture.requestCode);
        // the camera writes the photo behind the uri it was given
        byte[] photo = server.image("seed-blue.png");
        // The directory behind imageUri may not exist yet in the test file system, so it is
        // created before the bytes are written.
        File shot = new File(CommonUtils.getPathFromUri(activity, activity.imageUri));
        shot.getParentFile().mkdirs();
        Files.write(shot.toPath(), photo);
        // with an output uri the camera answers with no intent
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        // Receiving the capture starts the crop with the IMAGE_CROP request code. Equal file
        // lengths show that the crop points at the file the camera wrote.
        IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ImageCropActivity.IMAGE_CROP, crop.requestCode);
        assertEquals(photo.length, new File(crop.intent.getStringExtra("PARAM_IMAGE_PATH")).length());
    }
}
