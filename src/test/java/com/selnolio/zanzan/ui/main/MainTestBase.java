/*
 * Shared helpers for main-screen tests. startMain launches MainActivity through its start method
 * from a throwaway host activity, and option taps an entry in the newest option-list dialog.
 */
package com.selnolio.zanzan.ui.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.selnolio.zanzan.JobTest;
import com.selnolio.zanzan.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Starts the main screen the way the app does, through MainActivity.start. */
abstract class MainTestBase extends JobTest {
    MainActivity startMain() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MainActivity.start(host, false);
        Intent main = shadowOf(host).getNextStartedActivity();
        // Clearing the application's queue removes this launch, so later checks of started
        // activities see only what the test itself causes.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    /** Taps entry index of the open option list (the image-source chooser). */
    static void option(int index) {
        // The newest dialog must be the option list; any other dialog would lack this view.
        ViewGroup items = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_option_list_items);
        items.getChildAt(index).findViewById(R.id.item_option_list_text).performClick();
    }
}
