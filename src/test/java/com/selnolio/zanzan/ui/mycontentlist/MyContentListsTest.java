/*
 * Opens three lists from the "me" tab's header rows and follows a row in each. seedFlower gives
 * the setup all three share: 小红's comment on 小明's question, and a flower from 小明. openFromMeTab
 * logs in, starts main, switches to the profile tab, clicks a header row, checks the started
 * screen's class and builds it. Received flowers and my comments (seen by 小红) must open a talk
 * with 小明. My questions (seen by 小明) must open the question's detail with its pid.
 */
package com.selnolio.zanzan.ui.mycontentlist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.selnolio.zanzan.JobTest;
import com.selnolio.zanzan.R;
import com.selnolio.zanzan.ui.main.MainActivity;
import com.selnolio.zanzan.ui.questiondetail.QuestionDetailActivity;
import com.selnolio.zanzan.ui.talk.TalkMessageListActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Jobs: received flowers, my comments and my questions, each opened from the "me" tab's header rows. */
public class MyContentListsTest extends JobTest {
    /**
     * 小明 owns the question; RED (小红) wrote the comment on it.
     */
    private static final String ME = "13800000001";
    private static final String RED = "13800000002";

    /** Opens the "me" tab as mobile and taps the header row; returns the screen the row starts. */
    private <T extends Activity> T openFromMeTab(String mobile, int row, Class<T> type) {
        login(mobile);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MainActivity.start(host, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        main.findViewById(R.id.activity_main_navbar_profile).performClick();
        // Running the main looper lets the profile tab attach its header views before the row is
        // looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        main.findViewById(row).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static View firstRow(ListView list) {
        // A list with header views counts them in its adapter positions, so the first data row is
        // at getHeaderViewsCount(). With one header, that is position 1.
        return list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
    }

    /** 小明's question got 小红's comment; 小明 gives it a flower. Returns the question's pid. */
    private String seedFlower() {
        server.seedDemo();
        String pid = server.call(server.loginKey(ME), "/product/getproductbyuser",
                Map.of("uid", String.valueOf(server.userId(ME)), "pid", "0", "number", "20"))
                .replaceAll("(?s).*\"pid\":(\\d+).*", "$1");
        server.call(server.loginKey(ME), "/praise/star", Map.of("pid", pid, "uid", String.valueOf(server.userId(RED))));
        return pid;
    }

    private void assertTalkWithMe(Activity screen) {
        // The row click starts the talk asynchronously, so the intent is awaited before it is
        // read.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent talk = shadowOf(screen).getNextStartedActivity();
        assertEquals(TalkMessageListActivity.class.getName(), talk.getComponent().getClassName());
        assertEquals(server.userId(ME), talk.getLongExtra("PARAM_TALKED_TO_UID", 0));
    }

    @Test
    public void receivedFlowersOpenTheTalk() {
        seedFlower();
        // 小红 received the flower, so her flowers list holds one row.
        StaredActivity screen = openFromMeTab(RED, R.id.header_bottom, StaredActivity.class);
        await(() -> screen.adapter.getCount() == 1);
        View row = firstRow(screen.pullToRefreshList.getRefreshableView());
        assertEquals(View.VISIBLE, row.findViewById(R.id.collect_icon).getVisibility());
        row.performClick();
        assertTalkWithMe(screen);
    }

    @Test
    public void myCommentsOpenTheTalk() {
        seedFlower();
        // 小红 wrote the comment that got the flower, so her comment row shows the star icon.
        CommentListActivity screen = openFromMeTab(RED, R.id.row_my_comments, CommentListActivity.class);
        await(() -> screen.adapter.getCount() == 1);
        View row = firstRow(screen.pullToRefreshList.getRefreshableView());
        assertEquals(View.VISIBLE, row.findViewById(R.id.quest_star).getVisibility());
        row.performClick();
        assertTalkWithMe(screen);
    }

    @Test
    public void myQuestionsOpenTheirDetail() {
        String pid = seedFlower();
        QuestionListActivity screen = openFromMeTab(ME, R.id.row_my_questions, QuestionListActivity.class);
        await(() -> screen.adapter.getCount() == 1);
        View row = firstRow(screen.pullToRefreshList.getRefreshableView());
        // The single vote in the seed makes the first ratio 100%.
        assertEquals("100%", ((android.widget.TextView) row.findViewById(R.id.ratio1)).getText().toString());
        row.performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(QuestionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(Long.parseLong(pid), detail.getLongExtra("QUESTION_PID", 0));
    }
}
