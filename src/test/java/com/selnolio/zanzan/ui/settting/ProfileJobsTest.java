/*
 * Exercises EditProfileActivity and the pickers it starts, each against the test server, and
 * checks every change by reading the user back through /user/getuserinfo or /tag/getusertags. open
 * logs a user in, starts the profile screen and waits until its tags are in. pick taps a row,
 * checks the request code and builds the picker, keeping the started intent in started; answer
 * then hands the finished picker's result back to the screen. The activities built here are not
 * linked, so results always travel back through answer or receiveResult by hand. Several saves
 * happen only on back, so those tests press back and then poll the server.
 */
package com.selnolio.zanzan.ui.settting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.selnolio.zanzan.JobTest;
import com.selnolio.zanzan.R;
import com.selnolio.zanzan.UserPrefs;
import com.selnolio.zanzan.ZZApplication;
import com.selnolio.zanzan.ui.activity.ImageCropActivity;
import com.selnolio.zanzan.ui.login.TagView;
import com.selnolio.zanzan.ui.main.SetNameActivity;
import com.selnolio.zanzan.util.CommonUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs: the profile fields, photos/tags/city, gender, signature, location, feedback. */
public class ProfileJobsTest extends JobTest {
    /**
     * The seeded demo user whose profile most of the tests edit.
     */
    private static final String ME = "13800000001";

    private String me() {
        return me(ME);
    }

    /**
     * Fetches the user's profile JSON with that user's own login key, so the server's stored copy
     * is checked, not the screen.
     */
    private String me(String mobile) {
        return server.call(server.loginKey(mobile), "/user/getuserinfo", Map.of());
    }

    private String myTags() {
        // The caller's tag list as JSON, polled to see which tag ids were saved.
        return server.call(server.loginKey(ME), "/tag/getusertags", Map.of("uid", "0", "id", "0", "number", "20"));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The seeded user (小明, male, tag 5, one photo), logged in on the login screen. */
    private EditProfileActivity open() {
        // seedDemo must run first, since the tests expect the seeded user's name, tag and photo.
        server.seedDemo();
        return open(ME, 1);
    }

    /** The profile screen that the last open started. */
    private ActivityController<EditProfileActivity> profile;

    /** mobile's profile screen, once its recommended tags and its own (tags of them) are in. */
    private EditProfileActivity open(String mobile, int tags) {
        login(mobile);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EditProfileActivity.start(host);
        // The controller is kept in profile so a test can later drive the screen's lifecycle, as
        // the rebuild test does.
        profile = Robolectric.buildActivity(EditProfileActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        EditProfileActivity screen = profile.get();
        // Waits until exactly tags ids are selected and at least one tag view is shown, so the tag
        // taps never hit an empty layout.
        await(() -> screen.selectedTagIds.size() == tags && tags(screen).getChildCount() > 0);
        return screen;
    }

    private static ViewGroup tags(EditProfileActivity screen) {
        return screen.findViewById(R.id.layout_user_tags);
    }

    /**
     * The intent and request code of the last pick, which answer replies to.
     */
    private IntentForResult started;
    /** The picker that the last pick runs. */
    private ActivityController<? extends Activity> pickerController;

    /** Taps a row that starts a picker for a result and runs the picker. */
    private <T extends Activity> T pick(EditProfileActivity screen, int row, int requestCode, Class<T> type) {
        screen.findViewById(row).performClick();
        started = shadowOf(screen).getNextStartedActivityForResult();
        // pick fails at once if the row started its picker under another request code.
        assertEquals(requestCode, started.requestCode);
        ActivityController<T> controller = Robolectric.buildActivity(type, started.intent).setup();
        pickerController = controller;
        return controller.get();
    }

    /** Hands the finished picker's answer back to the profile screen. */
    private void answer(EditProfileActivity screen, Activity picker) {
        // The picker must have finished, so its result code and intent are final.
        assertTrue(picker.isFinishing());
        // The reply goes under the started intent, so the screen matches it to its request code.
        shadowOf(screen).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Adds a camera photo, cropped, and an album photo through the "add" tile. */
    private void addCameraAndAlbumPhotos(EditProfileActivity screen, String mobile) throws Exception {
        ViewGroup photos = screen.findViewById(R.id.layout_avatar);
        // The last child is always the add tile, so before - 1 is its index.
        int before = photos.getChildCount();
        photos.getChildAt(before - 1).performClick();
        // Option 0 of the add dialog is the camera.
        option(0);
        IntentForResult capture = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // the camera writes its photo to the file behind the uri it was given
        File shot = new File(CommonUtils.getPathFromUri(screen, screen.cameraUri));
        // The parent folder may not exist yet in the test file system, so it is made before the
        // write.
        shot.getParentFile().mkdirs();
        Files.write(shot.toPath(), server.image("seed-pink.png"));
        // An empty intent is enough because the photo is already in the file behind cameraUri; the
        // screen then starts the crop.
        shadowOf(screen).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        ImageCropActivity cropper = Robolectric.buildActivity(ImageCropActivity.class, crop.intent).setup().get();
        // Confirming the crop finishes the cropper with the cropped image in its result.
        cropper.findViewById(R.id.btn_crop_confirm).performClick();
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        // The new photo took the add tile's place, so the add tile is now at index before.
        photos.getChildAt(before).performClick();
        // Option 1 of the add dialog is the album.
        option(1);
        IntentForResult album = shadowOf(screen).getNextStartedActivityForResult();
        answerWithAlbumPhoto(screen, album, "seed-green.png");
        // Two photos, camera first and album second, now sit in front of the add tile.
        assertEquals(before + 2, photos.getChildCount());
    }

    /** Two uploaded photos, in order. */
    private static final String TWO_PHOTOS = ".*\"image\":\"[^\",]*/img/[^\",]*,[^\",]*/img/[^\",]*\".*";

    /**
     * Taps the item at index in the most recent option-list dialog, so it must follow the tap that
     * opened that dialog.
     */
    private static void option(int index) {
        ViewGroup items = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_option_list_items);
        items.getChildAt(index).findViewById(R.id.item_option_list_text).performClick();
    }

    @Test
    public void nicknameAndBirthdayAreSaved() {
        EditProfileActivity screen = open();
        assertEquals("小明", text(screen, R.id.text_nickname));
        // The nickname row must start SetNameActivity under request 1004, filled with the current
        // name.
        SetNameActivity setName = pick(screen, R.id.row_nickname, 1004, SetNameActivity.class);
        assertEquals("小明", ((TextView) setName.findViewById(R.id.edittext_nickname)).getText().toString());
        ((TextView) setName.findViewById(R.id.edittext_nickname)).setText("小王");
        setName.findViewById(R.id.mainRightText).performClick();
        answer(screen, setName);
        // The label changes as soon as the result arrives; the server copy is polled afterwards.
        assertEquals("小王", text(screen, R.id.text_nickname));
        await(() -> me().contains("\"name\":\"小王\""));

        // a cancelled picker first, then the date is chosen
        screen.findViewById(R.id.row_birthdate).performClick();
        // Cancelling first makes sure a cancelled picker changes nothing; idling the main looper
        // runs the cancel handling before the next tap.
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.row_birthdate).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so 4 is May and the saved date is 1990-05-17.
        dialog.updateDate(1990, 4, 17);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The expected age is worked out with calculateAge at run time, so the check does not hang
        // on today's date.
        String age = CommonUtils.calculateAge("1990-05-17") + "岁";
        // The label, the server copy and the locally stored user name must all agree before the
        // test ends.
        await(() -> age.equals(text(screen, R.id.text_birthdate)) && me().contains("\"birthday\":\"1990-05-17\"")
                && "小王".equals(UserPrefs.getInstance(ZZApplication.getInstance()).getUserName()));
    }

    @Test
    public void photosTagsAndCityAreSavedOnBack() throws Exception {
        EditProfileActivity screen = open();
        ViewGroup photos = screen.findViewById(R.id.layout_avatar);
        assertEquals(2, photos.getChildCount()); // the seeded photo and the "add" tile
        // After this, the children are the seeded photo, the camera photo, the album photo and the
        // add tile.
        addCameraAndAlbumPhotos(screen, ME);
        // make the camera photo the avatar, then delete the seeded photo
        String added = ((AvatarItemView) photos.getChildAt(1)).getIconPath();
        photos.getChildAt(1).performClick();
        // Option 0 of a photo's dialog makes it the avatar, which moves it to index 0.
        option(0);
        assertEquals(added, ((AvatarItemView) photos.getChildAt(0)).getIconPath());
        // Index 1 is now the seeded photo; option 1 deletes it once the confirm dialog's right
        // button is tapped.
        photos.getChildAt(1).performClick();
        option(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_two_button_right_button).performClick();
        // Camera photo, album photo and the add tile remain.
        assertEquals(3, photos.getChildCount());
        // swap the selected tag for another, and get a city fix
        TagView own = null;
        TagView other = null;
        // own is the seeded tag 5 and other the first tag view with any other id.
        for (int i = 0; i < tags(screen).getChildCount(); i++) {
            TagView tag = (TagView) tags(screen).getChildAt(i);
            if (tag.getTagId() == 5) {
                own = tag;
            } else if (other == null) {
                other = tag;
            }
        }
        // Deselects tag 5 and selects the other tag.
        own.performClick();
        other.performClick();
        // Feeds the location stub a fix, then waits for the city name the screen derives from it.
        LocationClient.setLocation(new BDLocation(22.54, 114.06));
        await(() -> "深圳市".equals(screen.location));

        // Back is what sends the photos, tags and city to the server.
        screen.onBackPressed();
        // The trailing comma keeps tagid 5 from matching a longer id such as 50.
        String newTag = "\"tagid\":" + other.getTagId() + ",";
        await(() -> me().contains("\"position\":\"深圳市\"") && me().matches(TWO_PHOTOS)
                && myTags().contains(newTag) && !myTags().contains("\"tagid\":5,"));
        // The deleted seeded photo must be gone from the saved images.
        assertFalse(me().contains("seed-blue"));
    }

    @Test
    public void theCameraPhotoOutlivesTheScreenBeingRebuilt() throws Exception {
        EditProfileActivity screen = open();
        ViewGroup photos = screen.findViewById(R.id.layout_avatar);
        // Starts a camera pick from the add tile, the last child.
        photos.getChildAt(photos.getChildCount() - 1).performClick();
        option(0);
        IntentForResult capture = shadowOf(screen).getNextStartedActivityForResult();
        // The photo is written before the screen is torn down, as the camera would write it.
        File shot = new File(CommonUtils.getPathFromUri(screen, screen.cameraUri));
        shot.getParentFile().mkdirs();
        Files.write(shot.toPath(), server.image("seed-pink.png"));
        // the system drops the screen while the camera runs and builds it again from its saved state
        Bundle state = new Bundle();
        // Tears the screen down through its lifecycle and keeps its saved state, as when the
        // system drops it while the camera runs.
        profile.pause().stop().saveInstanceState(state).destroy();
        // The rebuilt screen gets the same intent and the saved state; the crop below finds the
        // photo only if the camera file's location came back with that state.
        EditProfileActivity again = Robolectric.buildActivity(EditProfileActivity.class, screen.getIntent()).setup(state).get();
        // The camera reply has no data intent, so only the restored location can lead the screen
        // to the photo.
        shadowOf(again).callOnActivityResult(capture.requestCode, Activity.RESULT_OK, null);
        IntentForResult crop = shadowOf(again).getNextStartedActivityForResult();
        assertEquals(ImageCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The crop request must name a file that holds the photo written above.
        assertTrue(new File(crop.intent.getStringExtra("PARAM_IMAGE_PATH")).length() > 0);
    }

    @Test
    public void aUserWithoutPhotosSavesNewPhotosAndTheCityOnBack() throws Exception {
        String mobile = "13800000009";
        // The new user is given a name and sex first and has no photos or tags, hence open with 0
        // tags.
        server.call(server.loginKey(mobile), "/user/editprofile", Map.of("name", "小张", "sex", "1"));
        EditProfileActivity screen = open(mobile, 0);
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.layout_avatar)).getChildCount()); // only "add"
        addCameraAndAlbumPhotos(screen, mobile);
        LocationClient.setLocation(new BDLocation(22.54, 114.06));
        await(() -> "深圳市".equals(screen.location));
        screen.onBackPressed();
        // The city and both photos must be saved on back even though the user started with no
        // photos.
        await(() -> me(mobile).contains("\"position\":\"深圳市\"") && me(mobile).matches(TWO_PHOTOS));
    }

    @Test
    public void genderPickerSavesTheChoice() {
        EditProfileActivity screen = open();
        assertEquals("男", text(screen, R.id.text_gender));
        // The gender row must start GenderActivity under request 1008.
        GenderActivity picker = pick(screen, R.id.row_gender, 1008, GenderActivity.class);
        assertEquals("性别", text(picker, R.id.mainTitle));
        // image_male marks the current choice, which is male for the seeded user.
        assertEquals(View.VISIBLE, picker.findViewById(R.id.image_male).getVisibility());
        picker.findViewById(R.id.row_female).performClick();
        answer(screen, picker);
        assertEquals("女", text(screen, R.id.text_gender));
        // Female is stored as sex 2.
        await(() -> me().contains("\"sex\":2"));
    }

    @Test
    public void signatureEditorKeepsToThirtyCharacters() {
        EditProfileActivity screen = open();
        SignatureActivity editor = pick(screen, R.id.row_signature, 1007, SignatureActivity.class);
        assertEquals("爱生活爱提问", editor.signatureInput.getText().toString());
        // 31 characters, one over the limit.
        editor.signatureInput.setText("一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一");
        // The counter shows 30 minus the length, so 31 characters give -1.
        assertEquals("-1", editor.countText.getText().toString());
        editor.findViewById(R.id.button_submit).performClick();
        assertEquals("签名超长, 请修改。", ShadowToast.getTextOfLatestToast());
        // A too-long signature only shows the toast and keeps the editor open.
        assertFalse(editor.isFinishing());
        editor.signatureInput.setText("周末爱爬山");
        editor.findViewById(R.id.button_submit).performClick();
        answer(screen, editor);
        assertEquals("周末爱爬山", text(screen, R.id.text_signature));
        await(() -> me().contains("\"sig\":\"周末爱爬山\""));
    }

    @Test
    public void locationPickerDrillsDownAndTheCityIsSavedOnBack() {
        EditProfileActivity screen = open();
        LocationActivity picker = pick(screen, R.id.row_location, 1009, LocationActivity.class);
        ListView list = picker.findViewById(R.id.list_location);
        // Six rows at the top level of the picker.
        assertEquals(6, list.getAdapter().getCount());
        tap(list, "广东");
        // the user leaves the picker briefly: it starts over at the top, path and all
        pickerController.pause().stop().restart().start().resume();
        assertEquals(6, list.getAdapter().getCount());
        tap(list, "广东");
        // The title shows the path chosen so far, each name after a comma.
        assertEquals(",广东", text(picker, R.id.mainTitle));
        tap(list, "深圳");
        // Tapping the city finishes the picker with the joined path as its result.
        answer(screen, picker);
        // and the user's only tag, deselected, is dropped on back too
        for (int i = 0; i < tags(screen).getChildCount(); i++) {
            if (((TagView) tags(screen).getChildAt(i)).getTagId() == 5) {
                tags(screen).getChildAt(i).performClick();
            }
        }
        screen.onBackPressed();
        // The position saved is the joined path ,广东,深圳, and tag 5 must be gone.
        await(() -> me().contains("\"position\":\",广东,深圳\"") && !myTags().contains("\"tagid\":5,"));
    }

    private static void tap(ListView list, String name) {
        // Builds each row to read its name, then calls the click listener directly with the
        // position as the id.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (name.equals(((LocationItemView) row).getName())) {
                list.getOnItemClickListener().onItemClick(list, row, i, i);
                return;
            }
        }
        // A name not in the list fails the test with that name.
        throw new AssertionError(name);
    }

    @Test
    public void feedbackIsSentAndThanked() {
        login(ME);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FeedbackActivity.start(host);
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // An empty submit only shows the prompt toast.
        screen.findViewById(R.id.button_submit).performClick();
        assertEquals("您有什么想说的么？", ShadowToast.getTextOfLatestToast());
        screen.feedbackInput.setText("希望能加个夜间模式");
        screen.findViewById(R.id.button_submit).performClick();
        // The screen finishes once the feedback is sent.
        await(screen::isFinishing);
        // The first stored feedback must hold the typed text.
        assertTrue(server.feedback().get(0).contains("希望能加个夜间模式"));
    }
}
