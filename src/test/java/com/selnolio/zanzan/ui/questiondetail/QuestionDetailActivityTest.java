/*
 * Tests the question owner's detail screen, and provides number and seedQuestion, which the other
 * question detail tests reuse to build their server data. The test seeds 12 comments and a plain
 * vote, makes the newest commenter and the voter women, and opens QuestionDetailActivity by the
 * question's id. It checks the title, totals and row layout. It then gives a flower from a row,
 * opens a talk, and checks that a StarEvent posted on the EventBus marks the matching comment.
 * Finally it pages in the last comment.
 */
package com.selnolio.zanzan.ui.questiondetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnolio.zanzan.JobTest;
import com.selnolio.zanzan.R;
import com.selnolio.zanzan.event.StarEvent;
import com.selnolio.zanzan.ui.talk.TalkMessageListActivity;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.Robolectric;

import server.BackendServer;

/** Job: the owner's question detail (results, comments and votes, talk, flower, more). */
public class QuestionDetailActivityTest extends JobTest {

    /**
     * Reads the first integer value of key from raw JSON with a regex, so key pid in {"pid":42}
     * gives 42; a missing key fails the assertion with the JSON as its message.
     */
    static long number(String json, String key) {
        Matcher m = Pattern.compile("\"" + key + "\":(-?\\d+)").matcher(json);
        assertTrue(json, m.find());
        return Long.parseLong(m.group(1));
    }

    /** The owner's question with 12 comments (7 up, 5 down) and one plain vote; returns its id. */
    static long seedQuestion(BackendServer server, String ownerKey, String title) {
        // The upload answer carries the new question's pid, which number pulls out.
        long pid = number(server.call(ownerKey, "/product/upload", Map.of("title", title, "price", "0", "type", "-1",
                "areaid", "1", "imagecount", "1", "imgurls", server.baseUrl() + "/img/seed-green.png", "tags", "1")), "pid");
        // Commenters are 13910001000 to 13910001011, one per i; i below 7 votes up with option 1
        // and the rest vote down with -1, giving 7 up and 5 down, each with its own comment text.
        for (int i = 0; i < 12; i++) {
            server.call(server.loginKey("1391000" + (1000 + i)), "/praise/add",
                    Map.of("pid", "" + pid, "option", i < 7 ? "1" : "-1", "comment", "评论" + i));
        }
        // A separate user adds option 0 with no comment, so the vote total becomes 13 while the
        // comments stay at 12.
        server.call(server.loginKey("13920000000"), "/praise/add", Map.of("pid", "" + pid, "option", "0"));
        return pid;
    }

    @Test
    public void ownerSeesResultsOpensTalkGivesFlowerAndPagesMore() {
        login("13900000001");
        String key = server.loginKey("13900000001");
        long pid = seedQuestion(server, key, "周末去爬山还是去看海？");
        // the newest commenter and the voter are women
        server.call(server.loginKey("13910001011"), "/user/editprofile", Map.of("sex", "2"));
        server.call(server.loginKey("13920000000"), "/user/editprofile", Map.of("sex", "2"));

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        QuestionDetailActivity.start(host, pid);
        Intent started = shadowOf(host).getNextStartedActivity();
        QuestionDetailActivity screen = Robolectric.buildActivity(QuestionDetailActivity.class, started).setup().get();
        // The adapter stays empty until the detail has loaded.
        await(() -> screen.adapter.getCount() > 0);

        assertEquals("周末去爬山还是去看海？", ((TextView) screen.findViewById(R.id.question_title3)).getText().toString());
        // 58% fits 7 up out of the 12 comment votes; the option 0 vote only adds to the total of
        // 13.
        assertEquals("58%", ((TextView) screen.findViewById(R.id.question_percentage_agree)).getText().toString());
        assertEquals("13", ((TextView) screen.findViewById(R.id.question_total_voted_count)).getText().toString());
        // header, 10 comments, more comments, header, 1 vote
        assertEquals(14, screen.adapter.getCount());

        // flower for the newest comment
        QuestionDetailItemView row = (QuestionDetailItemView) screen.adapter.getView(1, null, new FrameLayout(screen));
        // Position 13 is the last row, the plain vote from 13920000000.
        View voter = screen.adapter.getView(13, null, new FrameLayout(screen));
        // Both gender icons must be drawn from zanzan_girl after the two profile edits above.
        assertEquals(R.drawable.zanzan_girl, shadowOf(((ImageView) row.findViewById(R.id.gender_icon)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.zanzan_girl, shadowOf(((ImageView) voter.findViewById(R.id.reply_gender_icon)).getDrawable()).getCreatedFromResId());
        row.likeIcon.performClick();
        // The flower counts as stored once the owner's detail JSON shows a star of 1.
        await(() -> server.call(key, "/product/detail", Map.of("pid", "" + pid, "type", "0")).contains("\"star\":1"));

        // open the talk with the commenter
        row.findViewById(R.id.vote).performClick();
        await(() -> {
            Intent next = shadowOf(screen).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(TalkMessageListActivity.class.getName());
        });

        // a flower given from the talk screen marks the comment here too
        EventBus.getDefault().post(new StarEvent(screen.question.comments.get(1).id));
        assertEquals(1, screen.question.comments.get(1).starred);

        // the next page of comments
        screen.adapter.getView(11, null, new FrameLayout(screen)).findViewById(R.id.sub_header).performClick();
        await(() -> screen.question.comments.size() == 12);
        // With all 12 comments in, 15 = header, 12 comments, header and vote, so the more row has
        // gone.
        assertEquals(15, screen.adapter.getCount());
    }
}
