/*
 * Checks that tapping a push notification launches the screen chosen by the push type. tap sends a
 * background push, fetches the notification by using the type as its id, and reads the intent
 * saved in its content PendingIntent. Type 7 must lead to the question detail screen with the pid
 * as QUESTION_PID. Type 8 must lead to the talk list, which is then built from that very intent
 * and must load one row from the seeded server.
 */
package com.selnolio.zanzan.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selnolio.zanzan.JobTest;
import com.selnolio.zanzan.R;
import com.selnolio.zanzan.ui.talk.TalkListActivity;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job: tapping a push notification opens the screen its type names (8: the talk list, 7: the question). */
public class PushTapTest extends JobTest {
    /** Delivers a background push of the type and returns the intent its notification's tap sends. */
    private Intent tap(Context app, int type, long pid) {
        new ZZPushMessageReceiver().onReceive(app, new Intent().putExtra(PushMessageReceiver.EXTRA_CONTENT,
                "{\"type\":" + type + ",\"pid\":" + pid + "}"));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is fetched with the push type as its id, so each type here gets its own
        // slot.
        Notification shown = shadowOf(manager).getNotification(type);
        return shadowOf(shown.contentIntent).getSavedIntent();
    }

    @Test
    public void tapOpensTheScreenOfTheType() {
        // Seeded demo data and a logged-in user give the talk list the single talk the final wait
        // counts.
        server.seedDemo();
        login("13800000002");
        Context app = RuntimeEnvironment.getApplication();

        Intent question = tap(app, 7, 3);
        assertEquals("com.selnolio.zanzan.ui.questiondetail.QuestionDetailActivity", question.getComponent().getClassName());
        assertEquals(3, question.getLongExtra("QUESTION_PID", 0));

        Intent talks = tap(app, 8, 0);
        assertEquals(TalkListActivity.class.getName(), talks.getComponent().getClassName());
        // Building the screen from the tapped intent proves that intent alone is enough to open a
        // working talk list.
        TalkListActivity screen = Robolectric.buildActivity(TalkListActivity.class, talks).setup().get();
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        // The list fills asynchronously, so the test polls until the adapter holds one row.
        await(() -> list.getAdapter().getCount() == 1);
    }
}
