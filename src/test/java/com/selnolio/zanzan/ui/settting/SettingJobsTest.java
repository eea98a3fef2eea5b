/*
 * Drives SettingActivity under Robolectric with a logged-in user, building one screen per test
 * through open(). Each test acts through view clicks and then checks what follows: the push switch
 * against the stored push value, the toasts, stored push and MiPush registration after toggling,
 * the server's update answer, the state after logout, and the about screen's version line.
 * Activities started along the way are read back from Robolectric's shadows.
 */
package com.selnolio.zanzan.ui.settting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.selnolio.zanzan.JobTest;
import com.selnolio.zanzan.R;
import com.selnolio.zanzan.UserPrefs;
import com.selnolio.zanzan.ZZApplication;
import com.selnolio.zanzan.config.ApiConfig;
import com.selnolio.zanzan.ui.TwoButtonDialog;
import com.selnolio.zanzan.ui.login.LoginLandingActivity;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs: the settings screen, push on/off, the update check, log out, about. */
public class SettingJobsTest extends JobTest {

    private UserPrefs prefs() {
        return UserPrefs.getInstance(ZZApplication.getInstance());
    }

    /**
     * Starts the screen through SettingActivity.start from a bare host activity, then builds it
     * from the intent that call queued, so the real launch intent is used. getNextStartedActivity
     * also takes that intent off the host's queue.
     */
    private SettingActivity open() {
        login("13800000001");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SettingActivity.start(host);
        return Robolectric.buildActivity(SettingActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsScreenShowsStoredPushStateAndGoesBack() {
        // This is written before open(), so the unchecked switch asserted below can only come from
        // the stored value.
        prefs().setServerPush(0);
        SettingActivity screen = open();
        assertEquals("设置", text(screen, R.id.mainTitle));
        assertFalse(screen.pushSwitch.getChecked());
        screen.findViewById(R.id.mainLeftAction).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pushToggleUnregistersAndRegisters() {
        SettingActivity screen = open();
        // This test stores no push value first, and the switch starts checked. Each click on
        // row_update flips it, shows a toast, and sets the stored value and MiPush registration to
        // match: off gives 0, on gives 1.
        assertTrue(screen.pushSwitch.getChecked());
        screen.findViewById(R.id.row_update).performClick();
        assertEquals("已关闭消息提醒", ShadowToast.getTextOfLatestToast());
        assertEquals(0, prefs().getServerPush());
        assertFalse(MiPushClient.isRegistered());
        screen.findViewById(R.id.row_update).performClick();
        assertEquals("已开启消息提醒", ShadowToast.getTextOfLatestToast());
        assertEquals(1, prefs().getServerPush());
        assertTrue(MiPushClient.isRegistered());
    }

    @Test
    public void updateCheckSaysUpToDateOrOffersTheNewVersion() {
        SettingActivity screen = open();
        screen.findViewById(R.id.row_password).performClick();
        // The first click runs against the server's default update state and must end in the
        // up-to-date toast. Once setAppUpdate offers 2.0, the same click must open a
        // TwoButtonDialog that carries the release note.
        await(() -> "您当前的版本已是最新版！".equals(ShadowToast.getTextOfLatestToast()));
        server.setAppUpdate("2.0", false, "修复了一些问题", server.baseUrl() + "/zanzan.apk");
        screen.findViewById(R.id.row_password).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof TwoButtonDialog);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("修复了一些问题", ((TextView) offer.findViewById(R.id.dialog_option_list_title)).getText().toString());
    }

    @Test
    public void logoutClearsTheSessionAndOpensTheLanding() {
        SettingActivity screen = open();
        screen.findViewById(R.id.button_logout).performClick();
        // The right button of the two-button dialog confirms the logout. Only after it are the
        // finish, the login key and the landing start checked.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_two_button_right_button).performClick();
        assertTrue(screen.isFinishing());
        assertEquals("", prefs().getLoginKey());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginLandingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aboutShowsTheVersionAndGoesBack() {
        SettingActivity screen = open();
        screen.findViewById(R.id.row_about).performClick();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals("关于", text(about, R.id.mainTitle));
        assertEquals("版本 " + ApiConfig.version, text(about, R.id.text_version));
        about.findViewById(R.id.mainLeftAction).performClick();
        assertTrue(about.isFinishing());
    }
}
