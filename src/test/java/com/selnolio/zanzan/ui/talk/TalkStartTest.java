/*
 * Calls TalkMessageListActivity.startTalk from a bare host. With another user, it must start the
 * talk screen with that user's tid, name and uid. With the user's own id, it must only show a
 * toast.
 */
package com.selnolio.zanzan.ui.talk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.selnolio.zanzan.JobTest;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Job: start or open a conversation with a user (/talk/create), refusing the user's own id. */
public class TalkStartTest extends JobTest {
    @Test
    public void opensTheTalkWithAUserButNotWithOneself() {
        server.seedDemo();
        long me = login("13800000001");
        long other = server.userId("13800000002");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        TalkMessageListActivity.startTalk(host, "小红", other);
        // The launch does not happen at once, so the test waits using peek, which leaves the
        // intent queued for the getNextStartedActivity call that follows.
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent talk = shadowOf(host).getNextStartedActivity();
        // Calling /talk/create again for the same two users, listed the other way round, must
        // return the tid the screen got.
        String tid = server.call(server.loginKey("13800000001"), "/talk/create",
                Map.of("uids", other + "," + me, "pid", "0")).replaceAll(".*\"tid\":(\\d+).*", "$1");
        assertEquals(Long.parseLong(tid), talk.getLongExtra("PARAM_TALKED_TO_TID", 0));
        assertEquals("小红", talk.getStringExtra("PARAM_TALKED_TO_NAME"));
        assertEquals(other, talk.getLongExtra("PARAM_TALKED_TO_UID", 0));

        TalkMessageListActivity.startTalk(host, "我", me);
        // Runs the main looper's pending work, so the refusal toast exists before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("跟自己说话有意思嘛？", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
