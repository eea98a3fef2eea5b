/*
 * Walks the app's launch sequence and records each screen. The welcome activity is built and shown
 * first. Then the main looper is advanced in 100 ms steps until the application reports a started
 * activity, and that activity is built from the same intent and shown as well. show prints every
 * visible, non-empty text under the window's decor view, depth first, and draws the view into an
 * ARGB bitmap that is saved as a PNG under target.
 */
package com.selnolio.zanzan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnolio.zanzan.ui.activity.WelcomeActivity;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (README): the backend stand-in runs (JobTest), WelcomeActivity is launched as the launcher does,
 * and so is the screen it hands over to; for each screen the texts on it are printed and a screenshot is saved as
 * target/start-N-Name.png. Not named *Test, so only {@code mvn test -Dtest=StartShot} runs it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartShot extends JobTest {

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in: " + server.baseUrl());
        Activity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        show(activity, 1);
        // The splash waits for the update check and its delay, then starts the next screen.
        Intent next = null;
        // At most 100 rounds of 100 ms of looper time, about ten simulated seconds; if nothing is
        // started by then, only the first screen is recorded.
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // A real sleep lets work on other threads, such as requests to the server, finish
            // between rounds.
            Thread.sleep(20);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (next != null) {
            // The intent names its target only by class name, so the class is loaded and checked
            // to be an Activity before it is built.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, next).setup().get();
            // Lets delayed posts from the new screen's startup run before the capture.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            show(activity, 2);
        }
    }

    private static void show(Activity activity, int n) throws Exception {
        String name = activity.getClass().getSimpleName();
        View root = activity.getWindow().getDecorView();
        System.out.println("== screen " + n + ": " + name);
        printTexts(root);
        // The size follows the configured qualifiers: at xhdpi's factor of 2, 360x640 dp gives
        // 720x1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String file = "target/start-" + n + "-" + name + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }

    private static void printTexts(View view) {
        // Returning here skips the whole subtree, so texts inside a hidden container are never
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
