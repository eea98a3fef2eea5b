/*
 * Covers app-wide reactions to network and session state. run advances the main looper in 100 ms
 * steps until a condition holds, and next uses it to wait for the next activity started from the
 * application. setMobile replaces the mobile network entry of the shadow connectivity manager. The
 * tests check the offline banner and the error screen it opens, that a guest opening the gallery
 * is asked to log in, that a session the server no longer knows sends the user to login with the
 * stored key cleared, and that the agreement link loads into the web screen, which takes its title
 * from the page.
 */
package com.selnolio.zanzan.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.selnolio.zanzan.JobTest;
import com.selnolio.zanzan.R;
import com.selnolio.zanzan.UserPrefs;
import com.selnolio.zanzan.ZZApplication;
import com.selnolio.zanzan.ui.TwoButtonDialog;
import com.selnolio.zanzan.ui.login.LoginActivity;
import com.selnolio.zanzan.ui.login.LoginLandingActivity;
import com.selnolio.zanzan.ui.login.NewUserProfileActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** Jobs: network banner and error screen, guest prompt, forced re-login and error toasts, web page. */
public class NetworkStatusActivityTest extends JobTest {

    private void run(BooleanSupplier cond) {
        await(() -> {
            // Each poll moves the main looper's clock 100 ms, so posted and delayed work runs
            // between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return cond.getAsBoolean();
        });
    }

    private Intent next() {
        Intent[] next = new Intent[1];
        // The one-slot array lets the lambda hand out the intent it consumed;
        // getNextStartedActivity removes it, so a second call sees the next one.
        run(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    private void setMobile(NetworkInfo.State state) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The DetailedState is looked up by the State's name, so only states whose names exist in
        // both enums work, such as CONNECTED and DISCONNECTED; the network is marked available
        // either way.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.valueOf(state.name()), ConnectivityManager.TYPE_MOBILE, 0, true, state));
    }

    @Test
    public void offlineBannerOpensNetworkErrorScreen() {
        // The network must be down before the activity is built so the banner state checked next
        // comes from its creation.
        setMobile(NetworkInfo.State.DISCONNECTED);
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        View banner = activity.findViewById(R.id.mainNetworkNotification);
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.performClick();
        Intent intent = next();
        assertEquals(NetworkErrorActivity.class.getName(), intent.getComponent().getClassName());
        NetworkErrorActivity screen = Robolectric.buildActivity(NetworkErrorActivity.class, intent).setup().get();
        assertEquals("网络连接失败", ((TextView) screen.findViewById(R.id.mainTitle)).getText().toString());
        // back online: the connectivity broadcast hides the banner
        setMobile(NetworkInfo.State.CONNECTED);
        // The broadcast, not the changed state alone, is what makes the activity check the network
        // again.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, banner.getVisibility());
        // a device with no mobile network and no Wi-Fi is offline
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With the mobile entry removed and no Wi-Fi entry set, no network is left to report, so
        // the banner must show again.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void guestIsAskedToLogIn() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class)
                .putStringArrayListExtra("param_urls", new ArrayList<>(Arrays.asList(server.baseUrl() + "/img/seed-red.png")));
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        // The gallery finishes at once for a guest and leaves the login prompt as the latest
        // dialog.
        assertTrue(gallery.isFinishing());
        TwoButtonDialog prompt = (TwoButtonDialog) ShadowDialog.getLatestDialog();
        assertEquals("登录赞赞，发现更多有趣的事情",
                ((TextView) prompt.findViewById(R.id.dialog_option_list_title)).getText().toString());
        // The right-hand button is the one that leads to the login landing.
        prompt.findViewById(R.id.dialog_two_button_right_button).performClick();
        Intent login = next();
        assertEquals(LoginLandingActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void expiredLoginGoesToLoginAndServerErrorsAreToasted() {
        UserPrefs prefs = UserPrefs.getInstance(ZZApplication.getInstance());
        login("13900000021");
        // Clearing the server drops the session made by login, so the app still holds a key the
        // server rejects.
        server.reset(); // the server forgets the session
        // started is inherited from the base class; building the profile screen makes a request
        // with the stale key, which must trigger the forced re-login.
        Robolectric.buildActivity(NewUserProfileActivity.class, started).setup();
        Intent login = next();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The stored login key must be emptied, not just left unused.
        assertEquals("", prefs.getLoginKey());
        // status >= 200: the server's msg is shown
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        ((TextView) activity.findViewById(R.id.phone_input)).setText("13900000020");
        ((TextView) activity.findViewById(R.id.code_input)).setText("000000");
        activity.findViewById(R.id.register_button).performClick();
        // Waiting for any toast only: the test checks that an error is shown, not its wording.
        run(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void agreementOpensInTheWebPageWithItsTitle() {
        // third_option_btn on the login screen is the agreement link.
        Robolectric.setupActivity(LoginActivity.class).findViewById(R.id.third_option_btn).performClick();
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, next()).setup().get();
        WebView web = activity.findViewById(R.id.webview);
        assertEquals(server.baseUrl() + "/agreement", shadowOf(web).getLastLoadedUrl());
        // The page title is fed to the chrome client by hand, since the shadow web view loads
        // nothing; the screen must copy it into its title bar.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "用户协议");
        assertEquals("用户协议", ((TextView) activity.findViewById(R.id.mainTitle)).getText().toString());
    }
}
