package com.selnolio.zanzan.ui.talk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.selnolio.zanzan.JobTest;
import com.selnolio.zanzan.R;
import com.selnolio.zanzan.data.TalkMessage;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Jobs: the talk screen for a question's comment: its header (results, flower, profiles) and the reports. */
public class TalkCommentHeaderTest extends JobTest {
    private long other;
    private String otherKey;

    /** The question author (the current user) opens the talk about the other user's comment "猫！". */
    private TalkMessageListActivity openCommentTalk() {
        server.seedDemo();
        long me = login("13800000001");
        other = server.userId("13800000002");
        otherKey = server.loginKey("13800000002");
        long pid = Long.parseLong(server.call(server.loginKey("13800000001"), "/product/upload", Map.of("title",
                "猫还是狗？", "price", "0", "type", "-1", "areaid", "1", "tags", "1")).replaceAll(".*\"pid\":(\\d+).*", "$1"));
        server.call(otherKey, "/praise/add", Map.of("pid", pid + "", "option", "1", "comment", "猫！"));
        TalkMessage data = new TalkMessage();
        data.pid = pid;
        data.title = "猫还是狗？";
        data.authorUid = me;
        data.commenterUid = other;
        data.commenterName = "小红";
        data.commentContent = "猫！";
        data.commentId = 1;
        data.attitude = 1;
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TalkMessageListActivity.startTalkWithData(host, "小红", other, pid, data);
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(TalkMessageListActivity.class, shadowOf(host).getNextStartedActivity())
                .setup().get();
    }

    @Test
    public void headerShowsResultsFlowerAndProfiles() {
        TalkMessageListActivity screen = openCommentTalk();
        await(() -> "100%".equals(screen.fattenPercentText.getText().toString()));
        assertEquals("0%", screen.thinPercentText.getText().toString());
        assertEquals("1", screen.peopleCountText.getText().toString());
        assertEquals("\"猫！\"", ((TextView) screen.findViewById(R.id.tvCommentContent)).getText().toString());

        screen.actionIcon4.performClick();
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
        assertTrue(report, report.contains("\"type\":1") && report.contains("commentId") && report.contains("猫！"));

        screen.reportTalk();
        await(() -> server.feedback().size() == 2);
        List<String> reports = server.feedback();
        assertTrue(reports.get(1), reports.get(1).contains("\"type\":2") && reports.get(1).contains("targetUid"));
    }
}
