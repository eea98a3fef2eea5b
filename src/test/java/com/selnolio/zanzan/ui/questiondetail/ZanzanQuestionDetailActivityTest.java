/*
 * Covers ZanzanQuestionDetailActivity, the detail opened from the vote feed, with its question
 * built by QuestionDetailActivityTest.seedQuestion. A visitor first sees the vote panel with the
 * closed banner hidden. The visitor writes a reply and votes against, and the screen switches to
 * the closed view with results and comment rows. The test then pages the comments, starts a talk
 * from a row, and reopens the question as its owner to give a flower. Each step that reaches the
 * server is checked through the owner's detail request.
 */
package com.selnolio.zanzan.ui.questiondetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.selnolio.zanzan.JobTest;
import com.selnolio.zanzan.R;
import com.selnolio.zanzan.data.FeedItem;
import com.selnolio.zanzan.ui.talk.TalkMessageListActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job: the vote-feed detail: vote panel, then the closed view with comments, talk and flower. */
public class ZanzanQuestionDetailActivityTest extends JobTest {

    /**
     * Unlike the explore screen, this one is given the owner through FeedItem.userId; voted picks
     * the vote panel or the closed view.
     */
    private ZanzanQuestionDetailActivity open(long pid, long ownerUid, boolean voted) {
        FeedItem item = new FeedItem();
        item.id = pid;
        item.userId = ownerUid;
        item.voted = voted;
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ZanzanQuestionDetailActivity.start(host, pid, item);
        Intent started = shadowOf(host).getNextStartedActivity();
        ZanzanQuestionDetailActivity screen = Robolectric.buildActivity(ZanzanQuestionDetailActivity.class, started).setup().get();
        // question stays null until the detail load finishes.
        await(() -> screen.question != null);
        return screen;
    }

    private View row(ZanzanQuestionDetailActivity screen, int position) {
        return screen.adapter.getView(position, null, new FrameLayout(screen));
    }

    @Test
    public void voteThenCommentsTalkAndFlower() {
        String ownerKey = server.loginKey("13900000001");
        long owner = server.userId("13900000001");
        long pid = QuestionDetailActivityTest.seedQuestion(server, ownerKey, "今天穿这件出门可以吗？");
        // One request map serves every detail poll below.
        Map<String, String> detail = Map.of("pid", "" + pid, "type", "0");

        server.seedDemo();
        login("13800000002");
        ZanzanQuestionDetailActivity screen = open(pid, owner, false);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.question_vote_panel).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.question_closed_banner).getVisibility());

        // The header reply is tapped before typing, as a user would, so the vote that follows
        // carries the reply text.
        screen.findViewById(R.id.question_header_reply).performClick();
        screen.replyInput.setText("不太行");
        screen.findViewById(R.id.question_vote_disagree).performClick();
        // Polls the owner's detail until the reply text appears, proving the vote and its reply
        // were stored.
        await(() -> server.call(ownerKey, "/product/detail", detail).contains("不太行"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.question_closed_banner).getVisibility());
        // After this down vote there are 7 up and 6 down among the 13 comments; the disagree share
        // is shown as 47.
        assertEquals("47", ((android.widget.TextView) screen.findViewById(R.id.question_percentage_disagree)).getText().toString());
        // header, own comment + 10, more comments, header, 1 vote
        assertEquals(15, screen.adapter.getCount());
        // Row 1 is the visitor's own comment: the seeded name 小红, the text in quotes, and the down
        // vote icon.
        View own = row(screen, 1);
        assertEquals("小红 \"不太行\"", ((android.widget.TextView) own.findViewById(R.id.answer_name)).getText()
                + " " + ((android.widget.TextView) own.findViewById(R.id.answer_content_text)).getText());
        assertEquals(R.drawable.vote_down_icon, shadowOf(((android.widget.ImageView) own.findViewById(R.id.vote_icon)).getDrawable()).getCreatedFromResId());
        // Position 12 is the more row, after the own comment and ten seeded ones.
        row(screen, 12).findViewById(R.id.more_row).performClick();
        // 13 = the own comment plus the 12 seeded ones.
        await(() -> screen.question.comments.size() == 13);

        // Row 2 is the newest seeded comment; tapping its row must start a talk screen.
        row(screen, 2).findViewById(R.id.answer_row).performClick();
        await(() -> {
            Intent next = shadowOf(screen).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(TalkMessageListActivity.class.getName());
        });

        // the owner sees the closed view and gives a flower
        login("13900000001");
        ZanzanQuestionDetailActivity mine = open(pid, owner, true);
        // In the owner's view, row 1 is the visitor's comment and row 2 the newest seeded one,
        // whose flower icon must be showing.
        View star = row(mine, 2).findViewById(R.id.like_icon);
        assertEquals(View.VISIBLE, star.getVisibility());
        star.performClick();
        // The flower counts as stored once the detail JSON shows a star of 1.
        await(() -> server.call(ownerKey, "/product/detail", detail).contains("\"star\":1"));
    }
}
