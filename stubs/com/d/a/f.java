package com.d.a;

// Stand-in for the analytics agent under the short name f: every call goes to
// com.stats.agent.Analytics.

import android.content.Context;

import com.stats.agent.Analytics;

public class f {

    private f() {
    }

    /** Records a named event. */
    public static void a(Context context, String eventId) {
        Analytics.trackEvent(context, eventId);
    }

    /** A screen hides. */
    public static void a(Context context) {
        Analytics.onPause(context);
    }

    /** A screen shows. */
    public static void b(Context context) {
        Analytics.onResume(context);
    }

    /** Set-up at the splash screen. */
    public static void c(Context context) {
        Analytics.init(context);
    }
}
