/*
 * Checks the notices list. Seeding gives a type-7 comment notice, and a talk created and sent to
 * by the other user adds a type-8 notice. The test opens MessageActivity through its start helper
 * and waits for two notices, newest first. Opening the talk notice must start the talk and clear
 * that notice on the server. The comment notice, now first, must open the question detail, after
 * which the list is empty.
 */
package com.selnolio.zanzan.ui.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.selnolio.zanzan.JobTest;
import com.selnolio.zanzan.data.NotificationItem;
import com.selnolio.zanzan.ui.talk.TalkMessageListActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job: the notices list (MessageActivity): a comment notice opens the question, a talk notice the talk. */
public class MessageActivityTest extends JobTest {
    @Test
    public void opensTheQuestionOrTheTalkOfANotice() {
        server.seedDemo(); // the other user commented on the user's question: a type-7 notice
        long me = server.userId("13800000001");
        String otherKey = server.loginKey("13800000002");
        // The greedy regex replaces the whole JSON answer with the digits after "tid":, leaving
        // the talk id as a string.
        String tid = server.call(otherKey, "/talk/create", Map.of("uids", me + "", "pid", "0"))
                .replaceAll(".*\"tid\":(\\d+).*", "$1");
        server.call(otherKey, "/talk/send", Map.of("tid", tid, "content", "在吗？")); // a type-8 notice
        String myKey = server.loginKey("13800000001");
        login("13800000001");
        // A bare host activity captures the intent that MessageActivity.start builds, so the
        // screen is built from it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MessageActivity.start(host);
        MessageActivity screen = Robolectric.buildActivity(MessageActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        await(() -> screen.adapter.getCount() == 2);
        ListView list = screen.pullToRefreshList.getRefreshableView();

        // newest first: the talk notice
        NotificationItem talkNotice = (NotificationItem) screen.adapter.getItem(0);
        assertEquals(8, talkNotice.type);
        screen.adapter.getView(0, null, list).performClick();
        // The click starts the talk asynchronously, so the test waits for the intent before
        // reading it.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent talk = shadowOf(screen).getNextStartedActivity();
        assertEquals(TalkMessageListActivity.class.getName(), talk.getComponent().getClassName());
        assertEquals(Long.parseLong(tid), talk.getLongExtra("PARAM_TALKED_TO_TID", 0));
        // Polls the server until no type-8 notice remains for this user, so opening the notice
        // cleared it there.
        await(() -> !server.call(myKey, "/message/list", Map.of("type", "8", "messageid", "0", "number", "20"))
                .contains("\"type\":8"));

        // The talk notice has left the adapter, so the comment notice has moved to position 0.
        NotificationItem questionNotice = (NotificationItem) screen.adapter.getItem(0);
        assertEquals(7, questionNotice.type);
        screen.adapter.getView(0, null, list).performClick();
        Intent question = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.selnolio.zanzan.ui.questiondetail.QuestionDetailActivity", question.getComponent().getClassName());
        assertEquals(questionNotice.productId, question.getLongExtra("QUESTION_PID", 0));
        // Opening the last notice leaves the adapter empty.
        assertEquals(0, screen.adapter.getCount());
    }
}
