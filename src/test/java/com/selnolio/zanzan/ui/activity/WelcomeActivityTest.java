/*
 * Exercises the welcome screen: its splash image and the routing that follows, the splash refresh
 * through a download service, the startup update check against the server, and the update
 * download. All helpers poll through run, which advances the main looper 100 ms per check;
 * nextActivity and dialog wait for the next started activity or for the latest dialog to be of a
 * given type. The last test drives the download task directly and checks that the downloaded
 * archive is handed to the installer only when its signature matches the installed package's.
 */
package com.selnolio.zanzan.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnolio.zanzan.JobTest;
import com.selnolio.zanzan.R;
import com.selnolio.zanzan.UserPrefs;
import com.selnolio.zanzan.ZZApplication;
import com.selnolio.zanzan.sercices.ImageDownloadIntentService;
import com.selnolio.zanzan.ui.ConfirmDialog;
import com.selnolio.zanzan.ui.DownloadProgressDialog;
import com.selnolio.zanzan.ui.TwoButtonDialog;
import com.selnolio.zanzan.ui.login.LoginLandingActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs: splash and routing, splash refresh, startup update check, update download. */
public class WelcomeActivityTest extends JobTest {

    /**
     * Preferences bound to the application instance, shared with the screens under test.
     */
    private UserPrefs prefs() {
        return UserPrefs.getInstance(ZZApplication.getInstance());
    }

    /** Lets the main looper's clock run until cond holds. */
    private void run(BooleanSupplier cond) {
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return cond.getAsBoolean();
        });
    }

    private Intent nextActivity() {
        Intent[] next = new Intent[1];
        // The intent is consumed as it is found; a later call waits for the next one.
        run(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    private <T extends Dialog> T dialog(Class<T> type) {
        // Dialogs of other types shown meanwhile are passed over until one of the requested type
        // is the latest.
        run(() -> type.isInstance(ShadowDialog.getLatestDialog()));
        return type.cast(ShadowDialog.getLatestDialog());
    }

    @Test
    public void splashShowsCachedImageThenGuestGoesToLanding() throws Exception {
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "splash.png");
        // The image file is written and its path stored before the activity starts, so the splash
        // can be read from the local cache.
        Files.write(png.toPath(), server.image("seed-splash.png"));
        prefs().setSplashLocalImage(png.getPath());
        // A start of 0 puts the window's opening before any current time.
        prefs().setSplashStart(0);
        prefs().setSplashEnd(4102444800L);
        prefs().setSplashDuration(500);
        WelcomeActivity activity = Robolectric.setupActivity(WelcomeActivity.class);
        ImageView splash = activity.findViewById(R.id.splash);
        // A drawable holding a bitmap shows the cached file was decoded and set.
        assertNotNull(((BitmapDrawable) splash.getDrawable()).getBitmap());
        // No login was made, so the guest route leads to the login landing and the welcome screen
        // finishes.
        assertEquals(LoginLandingActivity.class.getName(), nextActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loggedInUserGoesToMainAndSplashIsRefreshed() throws Exception {
        server.seedDemo();
        login("13800000001");
        Robolectric.setupActivity(WelcomeActivity.class);
        assertEquals("com.selnolio.zanzan.ui.main.MainActivity", nextActivity().getComponent().getClassName());
        // /warehouse/random names a new splash clip, which the service downloads
        Intent[] service = new Intent[1];
        // The refresh is handed to a started service; the test runs that intent itself through the
        // intent service's handleIntent.
        run(() -> (service[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null);
        Robolectric.buildIntentService(ImageDownloadIntentService.class, service[0]).handleIntent();
        // After handling, the stored local path must name a non-empty file.
        assertTrue(new File(prefs().getSplashLocalImage()).length() > 0);
        assertEquals(server.baseUrl() + "/img/seed-splash.png", prefs().getSplashImage());
        assertEquals(2500, prefs().getSplashDuration());
        assertEquals(4102444800L, prefs().getSplashEnd());
    }

    @Test
    public void optionalUpdateCanBeSkipped() {
        // false makes the update optional.
        server.setAppUpdate("2.0", false, "发现新版本", server.baseUrl() + "/img/seed-red.png");
        Robolectric.setupActivity(WelcomeActivity.class);
        TwoButtonDialog dialog = dialog(TwoButtonDialog.class);
        assertEquals("发现新版本", ((TextView) dialog.findViewById(R.id.dialog_option_list_title)).getText().toString());
        // The left button skips the update, after which routing goes on as for a guest.
        dialog.findViewById(R.id.dialog_two_button_left_button).performClick();
        assertEquals(LoginLandingActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    @Test
    public void forcedUpdateDownloadsWithProgressAndStays() {
        // true makes the update forced, which brings a confirm dialog instead of the two-button
        // one.
        server.setAppUpdate("2.0", true, "必须更新", server.baseUrl() + "/img/seed-red.png");
        WelcomeActivity activity = Robolectric.setupActivity(WelcomeActivity.class);
        ConfirmDialog dialog = dialog(ConfirmDialog.class);
        assertEquals("必须更新", ((TextView) dialog.findViewById(R.id.dialog_confirm_text)).getText().toString());
        // The button with this id is the one that starts the download here.
        dialog.findViewById(R.id.dialog_confirm_cancel_button).performClick();
        DownloadProgressDialog progress = dialog(DownloadProgressDialog.class);
        // The progress dialog closes when the download ends; afterwards nothing is started and the
        // welcome screen stays open.
        run(() -> !progress.isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void downloadedApkIsInstalledOnlyWhenSignedLikeTheApp() {
        // The task only needs an activity as its context, so a plain screen hosts it.
        NetworkErrorActivity activity = Robolectric.setupActivity(NetworkErrorActivity.class);
        PackageManager pm = activity.getPackageManager();
        Signature ours = new Signature("0a0b");
        // The installed package is given one signature; each archive below is compared against it.
        shadowOf(pm).getInternalMutablePackageInfo(activity.getPackageName()).signatures = new Signature[] {ours};
        File apk = new File(activity.getCacheDir(), "update.apk");
        PackageInfo archive = new PackageInfo();
        archive.packageName = activity.getPackageName();
        // The archive info is registered for the download path before downloading, and the same
        // PackageInfo object is edited between runs, so each run sees the signatures set just
        // before it.
        shadowOf(pm).setPackageArchiveInfo(apk.getPath(), archive);
        String url = server.baseUrl() + "/img/seed-red.png";

        archive.signatures = new Signature[] {new Signature("0c0d")};
        DownloadProgressDialog other = new DownloadProgressDialog(activity, "下载中");
        // A different signature: the file is still written, but no install activity may start.
        new ApkDownloadTask(activity, url, apk.getPath(), other).execute();
        run(() -> !other.isShowing());
        assertTrue(apk.length() > 0);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        archive.signatures = new Signature[] {ours};
        DownloadProgressDialog same = new DownloadProgressDialog(activity, "下载中");
        new ApkDownloadTask(activity, url, apk.getPath(), same).execute();
        // With a matching signature the task must start a view intent with the package archive
        // MIME type.
        Intent install = nextActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
