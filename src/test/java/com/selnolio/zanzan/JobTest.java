/*
 * Shared base for the job tests under Robolectric: before each test a BackendServer is started on
 * port 0 and ApiConfig.baseUrl is pointed at it, and after each test the server is stopped and the
 * location fix is cleared. Subclasses drive real screens and then call await, which pumps the
 * paused main looper until a condition over server or app state holds. login chains these steps.
 * It fills the login screen, waits for the SMS code the server records, submits it, and then waits
 * for the next screen and for the profile request to finish.
 */
package com.selnolio.zanzan;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.baidu.location.LocationClient;
import com.selnolio.zanzan.config.ApiConfig;
import com.selnolio.zanzan.data.dbContent.ZZDatabaseHelper;
import com.selnolio.zanzan.image.ImageLoader;
import com.selnolio.zanzan.image.ImageLoaderHolder;
import com.selnolio.zanzan.ui.login.LoginActivity;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import server.BackendServer;

/**
 * Base of the job tests: the backend stand-in runs in-process on a free port and the app points at it.
 * Robolectric builds a new application per test; {@link App} drops the singletons the test before kept.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    /**
     * Created in startBackend and stopped in stopBackend; tests read SMS codes, user ids and
     * images from it.
     */
    protected BackendServer server;
    /** The screen that the last login opened. */
    protected Intent started;

    @Before
    public void startBackend() throws Exception {
        // Port 0 lets the server pick any free port, so the base URL has to be read back from it.
        server = BackendServer.start(0);
        // A static field, so it stays set across tests; each test overwrites it with its own
        // server's URL.
        ApiConfig.baseUrl = server.baseUrl();
    }

    @After
    public void stopBackend() {
        server.stop();
        LocationClient.setLocation(null); // the next test starts without a location fix
    }

    /** The app as tests start it (robolectric.properties): ZZApplication with the last test's singletons dropped. */
    public static class App extends ZZApplication {
        @Override
        public void onCreate() {
            try {
                for (Class<?> c : new Class<?>[] {UserPrefs.class, EmojiData.class, ImageLoaderHolder.class,
                        ImageLoader.class, ZZDatabaseHelper.class, ContactCache.class}) {
                    for (Field f : c.getDeclaredFields()) {
                        // Only static fields whose type is the class itself or Context are
                        // cleared; all other statics keep their values.
                        if (Modifier.isStatic(f.getModifiers()) && (f.getType() == c || f.getType() == Context.class)) {
                            // Needed because such fields may be private.
                            f.setAccessible(true);
                            f.set(null, null);
                        }
                    }
                }
            } catch (IllegalAccessException e) {
                // Rethrown as an error so the application fails to start instead of running with
                // the previous test's singletons.
                throw new AssertionError(e);
            }
            // Clearing runs before super.onCreate, so whatever ZZApplication sets up there is
            // kept.
            super.onCreate();
        }
    }

    /** Runs the paused main looper, where Volley delivers answers, until the condition holds (10 s at most). */
    protected void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met in 10 s");
            }
            // Runs everything already queued on the main looper; without this, answers posted
            // there are never delivered and the condition stays false.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // A real sleep gives the server and network threads time to produce the next
                // answer before the looper is idled again.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Logs mobile in on the login screen with the SMS code the backend stand-in sent, as a user does, and waits
     * for the profile the app loads after the login answer; returns the user's server id.
     */
    protected long login(String mobile) {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity screen = login.get();
        // The code already recorded for this mobile, or null if none was sent; the wait below
        // needs it to tell a newly sent code apart.
        String before = server.lastSmsCode(mobile);
        ((TextView) screen.findViewById(R.id.phone_input)).setText(mobile);
        screen.findViewById(R.id.login_button).performClick();
        // Both checks are needed: on a first login before is null, and on a later login the code
        // must differ from the old one.
        await(() -> server.lastSmsCode(mobile) != null && !server.lastSmsCode(mobile).equals(before));
        ((TextView) screen.findViewById(R.id.code_input)).setText(server.lastSmsCode(mobile));
        boolean[] loaded = new boolean[1];
        // An array is used because the lambda can only capture effectively final locals; |= keeps
        // the flag true once the profile request has finished, whatever finishes after it.
        RequestQueue.RequestFinishedListener<Object> profile = r -> loaded[0] |= r.getUrl().endsWith("/user/getuserinfo");
        // Registered before the click, so the profile request cannot finish unseen.
        RequestQueueHolder.getRequestQueue().addRequestFinishedListener(profile);
        screen.findViewById(R.id.register_button).performClick();
        // The assignment also stores the started intent in the field, where subclasses can inspect
        // it.
        await(() -> (started = shadowOf(screen).getNextStartedActivity()) != null);
        await(() -> loaded[0]);
        RequestQueueHolder.getRequestQueue().removeRequestFinishedListener(profile);
        // Takes the login screen through pause, stop and destroy so that it does not stay alive
        // into the test.
        login.pause().stop().destroy();
        return server.userId(mobile);
    }

    /** Hands screen the album's answer to pick: one picture, a file holding the stand-in's image. */
    protected void answerWithAlbumPhoto(Activity screen, IntentForResult pick, String image) throws IOException {
        // The server's bytes for image are written into the screen's cache directory, so the
        // returned path points at a real, readable file.
        File photo = new File(screen.getCacheDir(), image);
        Files.write(photo.toPath(), server.image(image));
        // Delivers RESULT_OK for the original pick request with a one-element path list under
        // IMAGE_PICK_REQUEST_RESULT.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("IMAGE_PICK_REQUEST_RESULT", new ArrayList<>(List.of(photo.getPath()))));
    }
}
