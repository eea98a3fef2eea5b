/*
 * Covers the talk screen reached from a question's detail page. openCommentTalk seeds the server,
 * posts a question as the logged-in user, and adds the other user's vote with a comment. It then
 * clicks the vote view on that comment's row to get the talk intent. The fields it fills hold the
 * ids the tests assert against, so every test must call it first.
 */
package com.selnolio.zanzan.ui.talk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.selnolio.zanzan.JobTest;
import com.selnolio.zanzan.R;
import com.selnolio.zanzan.ui.questiondetail.QuestionDetailActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Jobs: the talk screen for a question's comment: its header (results, flower, profiles) and the reports. */
public class TalkCommentHeaderTest extends JobTest {
    private long other;
    private String otherKey;
    private long pid;
    private long commentId;

    /** The question author (the current user) opens the talk about the other user's comment "猫！" from the question's detail. */
    private TalkMessageListActivity openCommentTalk() {
        server.seedDemo();
        login("13800000001");
        other = server.userId("13800000002");
        otherKey = server.loginKey("13800000002");
        // The greedy leading .* makes the group catch the digits after the last "pid": in the
        // reply, so a reply holding "pid":42 yields 42. A reply without that key is left whole,
        // and parseLong throws on it.
        pid = Long.parseLong(server.call(server.loginKey("13800000001"), "/product/upload", Map.of("title",
                "猫还是狗？", "price", "0", "type", "-1", "areaid", "1", "tags", "1")).replaceAll(".*\"pid\":(\\d+).*", "$1"));
        commentId = Long.parseLong(server.call(otherKey, "/praise/add", Map.of("pid", pid + "", "option", "1", "comment", "猫！"))
                .replaceAll(".*\"id\":(\\d+).*", "$1"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        QuestionDetailActivity.start(host, pid);
        Activity detail = Robolectric.buildActivity(QuestionDetailActivity.class, shadowOf(host).getNextStartedActivity())
                .setup().get();
        ListView list = detail.findViewById(R.id.list_view);
        // Index header count plus one exists only when the adapter holds more items than that,
        // which is what the await demands before getView is called on that index.
        await(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + 1);
        list.getAdapter().getView(list.getHeaderViewsCount() + 1, null, list).findViewById(R.id.vote).performClick();
        // A one-element array lets the lambda store the intent it polls for, because a lambda may
        // only capture effectively final locals. getNextStartedActivity removes the intent as it
        // returns it.
        Intent[] talk = new Intent[1];
        await(() -> (talk[0] = shadowOf(detail).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(TalkMessageListActivity.class, talk[0]).setup().get();
    }

    @Test
    public void headerShowsResultsFlowerAndProfiles() {
        TalkMessageListActivity screen = openCommentTalk();
        // The single vote, for option 1, gives 100% against 0% and a head count of 1.
        await(() -> "100%".equals(screen.fattenPercentText.getText().toString()));
        assertEquals("0%", screen.thinPercentText.getText().toString());
        assertEquals("1", screen.peopleCountText.getText().toString());
        assertEquals("猫还是狗？", ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("\"猫！\"", ((TextView) screen.findViewById(R.id.tvCommentContent)).getText().toString());

        screen.praiseIcon.performClick();
        await(() -> server.call(otherKey, "/praise/getuserpraise", Map.of("type", "2", "id", "0", "number", "10"))
                .contains("猫！"));

        screen.findViewById(R.id.ivUserAvatar).performClick();
        Intent profile = shadowOf(screen).getNextStartedActivity();
        assertEquals(other, profile.getLongExtra("PARAM_UID", 0));
    }

    @Test
    public void reportsTheCommentOrTheTalk() {
        TalkMessageListActivity screen = openCommentTalk();
        screen.findViewById(R.id.actionIcon).performClick();
        screen.popupWindow.getContentView().findViewById(R.id.llRemove).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_two_button_right_button).performClick();
        await(() -> server.feedback().size() == 1);
        String report = server.feedback().get(0);
        // The commentId and pid sit inside a JSON string nested in the report, so their quotes
        // arrive escaped with a backslash. The trailing comma keeps commentId 12 from matching
        // inside 123.
        assertTrue(report, report.contains("\"type\":1") && report.contains("commentId\\\":" + commentId + ",")
                && report.contains("pid\\\":" + pid + ",") && report.contains("猫！"));

        screen.reportTalk();
        await(() -> server.feedback().size() == 2);
        List<String> reports = server.feedback();
        assertTrue(reports.get(1), reports.get(1).contains("\"type\":2") && reports.get(1).contains("targetUid"));
    }
}
