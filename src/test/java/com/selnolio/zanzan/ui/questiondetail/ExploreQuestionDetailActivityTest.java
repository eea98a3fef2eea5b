/*
 * Covers a visitor voting on another user's question. The question is seeded with 12 comments and
 * one plain vote, and the detail screen is opened the way a feed item opens it. A comment with an
 * emoji is then sent along with an up vote. The test checks the result view and the row layout,
 * pages in the rest of the comments, opens a talk from a comment row, and finally reopens the
 * question as its owner to give a flower. Rows are rendered straight from the adapter, so each
 * check works on a freshly built view.
 */
package com.selnolio.zanzan.ui.questiondetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.selnolio.zanzan.JobTest;
import com.selnolio.zanzan.R;
import com.selnolio.zanzan.data.FeedItem;
import com.selnolio.zanzan.ui.talk.TalkMessageListActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job: vote on someone's question with a comment and an emoji, page the comments, talk, flower. */
public class ExploreQuestionDetailActivityTest extends JobTest {

    /**
     * Builds the FeedItem the screen is started with; voted decides whether the vote options or
     * the results show first.
     */
    private ExploreQuestionDetailActivity open(long pid, long ownerUid, boolean voted) {
        FeedItem item = new FeedItem();
        item.id = pid;
        item.ownerUid = ownerUid;
        item.voted = voted;
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ExploreQuestionDetailActivity.start(host, pid, item);
        Intent started = shadowOf(host).getNextStartedActivity();
        ExploreQuestionDetailActivity screen = Robolectric.buildActivity(ExploreQuestionDetailActivity.class, started).setup().get();
        // questionDetail is set once the detail load finishes, and every caller reads it or rows
        // built from it.
        await(() -> screen.questionDetail != null);
        return screen;
    }

    private View row(ExploreQuestionDetailActivity screen, int position) {
        // The FrameLayout is only a parent for inflation; the row is never attached, so a click on
        // it calls its listeners directly.
        return screen.adapter.getView(position, null, new FrameLayout(screen));
    }

    @Test
    public void voteWithCommentThenPageTalkAndFlower() {
        String ownerKey = server.loginKey("13900000001");
        long owner = server.userId("13900000001");
        // The question starts with 12 comments, 7 up and 5 down, plus one vote with no comment.
        long pid = QuestionDetailActivityTest.seedQuestion(server, ownerKey, "这束花好看吗？");

        server.seedDemo();
        login("13800000002");
        ExploreQuestionDetailActivity screen = open(pid, owner, false);
        // not voted yet: the vote options show and the rows are hidden
        assertEquals(View.VISIBLE, screen.findViewById(R.id.qd_voting_state).getVisibility());
        // Before a vote, the adapter holds a single row.
        assertEquals(1, screen.listView.getAdapter().getCount());

        screen.inputEdit.setText("好看");
        ViewPager emoji = (ViewPager) screen.findViewById(R.id.header_banner);
        View page = (View) emoji.getAdapter().instantiateItem(emoji, 0);
        ((ViewGroup) page.findViewById(R.id.emoji_page_row_one)).getChildAt(0).performClick();
        String comment = screen.inputEdit.getText().toString();
        assertTrue(comment, comment.length() > 2);
        screen.findViewById(R.id.qd_vote_btn_up).performClick();
        // Polls the owner's view of the question on the server, so the vote and its comment are
        // known to be stored before the screen is checked.
        await(() -> server.call(ownerKey, "/product/detail", Map.of("pid", "" + pid, "type", "0")).contains(comment));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.qd_voted_state).getVisibility());
        // With this up vote, 8 of the 13 comments are up, which is 61.5 percent and is shown as
        // 61.
        assertEquals("61", ((android.widget.TextView) screen.findViewById(R.id.qd_voted_after_percent)).getText().toString());
        // header, own comment + 10, more comments, header, 1 vote
        assertEquals(15, screen.adapter.getCount());
        View own = row(screen, 1);
        assertEquals("小红 \"" + comment + "\"", ((android.widget.TextView) own.findViewById(R.id.answer_comment_content)).getText()
                + " " + ((android.widget.TextView) own.findViewById(R.id.answer_comment_quote)).getText());

        // Position 12 is the more row: the header is at 0, the own comment at 1 and ten seeded
        // comments at 2 to 11.
        row(screen, 12).findViewById(R.id.answer_more_container).performClick();
        // 13 means the own comment plus all 12 seeded ones are loaded.
        await(() -> screen.questionDetail.comments.size() == 13);

        // Row 2 is the newest seeded comment; tapping it must start a talk screen, which the loop
        // waits for.
        row(screen, 2).findViewById(R.id.answer_comment_container).performClick();
        await(() -> {
            Intent next = shadowOf(screen).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(TalkMessageListActivity.class.getName());
        });

        // the owner gives the commenter a flower
        login("13900000001");
        // Reopened as the owner with voted true, so the results come up at once and the flower
        // icon on a comment row can be checked.
        ExploreQuestionDetailActivity mine = open(pid, owner, true);
        View star = row(mine, 2).findViewById(R.id.answer_comment_star_status_icon);
        assertEquals(View.VISIBLE, star.getVisibility());
        star.performClick();
        // The flower counts as stored once the detail JSON shows a star of 1.
        await(() -> server.call(ownerKey, "/product/detail", Map.of("pid", "" + pid, "type", "0")).contains("\"star\":1"));
    }
}
