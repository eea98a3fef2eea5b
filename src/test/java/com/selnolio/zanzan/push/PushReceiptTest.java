/*
 * Drives the app's push receiver with hand-built intents and checks where each delivery ends up. A
 * register command must store its first argument as the registration id. A message while no task
 * of the app is on top must become a notification whose text is the description extra. A message
 * while an app task is on top must instead be posted to the default EventBus as a PushEvent with
 * the content's type and pid, leaving the notification count unchanged. The test subscribes itself
 * to the bus and collects those events in a list.
 */
package com.selnolio.zanzan.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.selnolio.zanzan.JobTest;
import com.selnolio.zanzan.event.PushEvent;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job: push receipt through the push stand-in (registration, background notification, foreground event). */
public class PushReceiptTest extends JobTest {
    /**
     * Filled by onEvent only while the test is registered with the bus; the foreground step
     * expects exactly one entry.
     */
    private final List<PushEvent> events = new ArrayList<>();

    /**
     * EventBus subscriber method, found by its name and PushEvent parameter once register(this)
     * runs.
     */
    public void onEvent(PushEvent event) {
        events.add(event);
    }

    @Test
    public void receiptGoesToNotificationOrEvent() {
        Context app = RuntimeEnvironment.getApplication();
        ZZPushMessageReceiver receiver = new ZZPushMessageReceiver();
        Intent register = new Intent().putExtra(PushMessageReceiver.EXTRA_COMMAND, "register")
                .putStringArrayListExtra(PushMessageReceiver.EXTRA_ARGUMENTS, new ArrayList<>(Arrays.asList("reg-1")));
        receiver.onReceive(app, register);
        assertEquals("reg-1", ZZPushMessageReceiver.getRegistrationId());

        // background (no task of the app on top): a notification
        receiver.onReceive(app, new Intent().putExtra(PushMessageReceiver.EXTRA_CONTENT, "{\"type\":8,\"pid\":0}")
                .putExtra(PushMessageReceiver.EXTRA_DESCRIPTION, "小红: 你好"));
        // Only the background delivery has run so far, so exactly one notification is expected.
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("小红: 你好", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // foreground: a PushEvent with the raw content, no new notification
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.baseActivity = new ComponentName(app, "com.selnolio.zanzan.ui.activity.WelcomeActivity");
        // Making a task whose base activity belongs to this app the running task is what moves the
        // receiver onto the foreground path.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Arrays.asList(top));
        EventBus.getDefault().register(this);
        // Unregistering in finally keeps the test object off the shared default bus even if
        // onReceive throws.
        try {
            receiver.onReceive(app, new Intent().putExtra(PushMessageReceiver.EXTRA_CONTENT, "{\"type\":7,\"pid\":5}"));
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(1, events.size());
        assertEquals(7, events.get(0).getType());
        assertEquals(5, events.get(0).getPid());
        // Still one: the foreground delivery must add no notification to the one the background
        // step left.
        assertEquals(1, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().size());
    }
}
