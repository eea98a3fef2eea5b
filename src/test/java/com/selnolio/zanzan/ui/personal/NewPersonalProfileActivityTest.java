/*
 * Opens another user's profile and runs its actions against the test server. After the user info,
 * one post, the remark row and the photo list load, the test taps add friend and sees relation -2
 * with a waiting toast. The other side approves through the API, and a pause and resume reloads
 * relation 1 and the settings button. Deleting the friend after the confirm dialog gives relation
 * 0 and removes the friend on the server. A real tap on the message text then opens the talk. tap
 * is shared with the other profile test.
 */
package com.selnolio.zanzan.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.selnolio.zanzan.JobTest;
import com.selnolio.zanzan.R;
import com.selnolio.zanzan.ui.talk.TalkMessageListActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job: another user's profile — photos, tags and posts; add and delete the friend; send a message. */
public class NewPersonalProfileActivityTest extends JobTest {
    /** Taps the middle of the shown view with this text as a finger does: whatever lies on top there takes it. */
    static void tap(View screen, String text) {
        // Gathers every view whose shown text matches; only the first match is tapped.
        ArrayList<View> found = new ArrayList<>();
        screen.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Idling 100 ms lets pending layout and posts run, so the view's size and location are
        // settled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        int[] at = new int[2];
        // Coordinates come from the window because the events are dispatched to the decor view,
        // whose origin is the window's.
        found.get(0).getLocationInWindow(at);
        // Targets the centre: a view at (40, 600), 200 by 80, is tapped at (140, 640).
        float x = at[0] + found.get(0).getWidth() / 2f, y = at[1] + found.get(0).getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point and time go through normal hit testing, so a view
        // covering the text takes the tap instead.
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void showsTheUserAddsAndDeletesTheFriendAndOpensATalk() {
        server.seedDemo();
        long me = login("13800000001");
        long other = server.userId("13800000002");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NewPersonalProfileActivity.open(host, other, 0);
        ActivityController<NewPersonalProfileActivity> controller = Robolectric.buildActivity(
                NewPersonalProfileActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        NewPersonalProfileActivity screen = controller.get();
        // User info, posts and the remark row load separately, so all three are awaited before the
        // header is read.
        await(() -> screen.userInfo != null && screen.feedAdapter.getCount() == 1
                && screen.remarkRow.getVisibility() == View.VISIBLE);
        assertEquals("小红", screen.remarkNameView.getText().toString());
        assertEquals("1", screen.signatureView.getText().toString()); // her votes
        assertEquals(1, screen.photoUrls.size());

        // add friend: the request waits for the other side
        screen.findViewById(R.id.action_button2).performClick();
        // -2 is the relation shown while the request waits for the other side.
        await(() -> screen.relation == -2);
        assertEquals("已申请添加好友，请等待对方确认。", ShadowToast.getTextOfLatestToast());
        server.call(server.loginKey("13800000002"), "/relation/approve", Map.of("uid", String.valueOf(me)));
        // The approval happens outside the app, so the screen must reload on resume to see
        // relation 1.
        controller.pause().resume();
        await(() -> screen.relation == 1);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btnSettings).getVisibility());

        // delete the friend after the confirm dialog
        screen.findViewById(R.id.action_button2).performClick();
        // The right button of the two-button dialog confirms the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_two_button_right_button).performClick();
        await(() -> screen.relation == 0);
        // The server's friend list must no longer hold the user's uid.
        assertFalse(server.call(server.loginKey("13800000001"), "/relation/friends", Map.of("id", "0", "number", "20"))
                .contains("\"uid\":" + other));

        // the message row opens the talk with the user
        tap(screen.getWindow().getDecorView(), "发消息");
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent talk = shadowOf(screen).getNextStartedActivity();
        assertEquals(TalkMessageListActivity.class.getName(), talk.getComponent().getClassName());
        assertEquals(other, talk.getLongExtra("PARAM_TALKED_TO_UID", 0));
    }
}
