package com.stats.agent;

// Stand-in for the analytics agent: records events in memory and never throws.

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the named events of this process in memory; nothing is sent anywhere.
 */
public class Analytics {

    private static final List<String> events = new ArrayList<String>();

    private Analytics() {
    }

    /**
     * Records a named event; the context may be null.
     */
    public static void trackEvent(Context context, String eventId) {
        synchronized (events) {
            events.add(eventId);
        }
    }

    /**
     * Called when a screen shows; nothing to do.
     */
    public static void onResume(Context context) {
    }

    /**
     * Called when a screen hides; nothing to do.
     */
    public static void onPause(Context context) {
    }

    /**
     * Called once at the splash screen; nothing to set up.
     */
    public static void init(Context context) {
    }

    /**
     * Returns the events recorded so far, oldest first.
     */
    public static List<String> getEvents() {
        synchronized (events) {
            return new ArrayList<String>(events);
        }
    }
}
