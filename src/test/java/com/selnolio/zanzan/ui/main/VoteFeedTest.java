/*
 * Votes in the likes feed and then opens the detail. Main opens on the likes fragment, which must
 * show two questions. An up vote on the first row must show the result panel at 100 and disable
 * the down button at once. The test waits for the vote's analytics event as the sign that the
 * server answered. A reload must then drop the voted question. Clicking the row opens the detail,
 * which must show the closed banner instead of the vote panel.
 */
package com.selnolio.zanzan.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.selnolio.zanzan.R;
import com.selnolio.zanzan.data.FeedItem;
import com.selnolio.zanzan.ui.questiondetail.ZanzanQuestionDetailActivity;
import com.stats.agent.Analytics;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job: the vote feed — vote up inline, then open the question's detail. */
public class VoteFeedTest extends MainTestBase {
    @Test
    public void votesInlineAndOpensDetail() {
        server.seedDemo();
        login("13800000003");
        MainActivity main = startMain();
        // No tab click: the fragment in the container right after start is the likes list.
        LikesFragment likes = (LikesFragment) main.getFragmentManager().findFragmentById(R.id.activity_main_fragment_container);
        await(() -> likes.adapter.getCount() == 2);

        VoteItemView row = (VoteItemView) likes.adapter.getView(0, null, likes.refreshLayout.getRefreshableView());
        FeedItem question = (FeedItem) likes.adapter.getItem(0);
        // Counting events before the vote lets the wait below accept only an event added after it.
        int tracked = Analytics.getEvents().size();
        row.findViewById(R.id.voteUpButton).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.vpanel).getVisibility());
        // 100 means every vote counted is up, so the row shows this user's own vote at once.
        assertEquals("100", ((TextView) row.findViewById(R.id.upPercentText)).getText().toString());
        // A disabled down button keeps the same row from being voted twice.
        assertFalse(row.findViewById(R.id.voteDownButton).isEnabled());
        // the vote is in once its answer arrives (it tracks the vote)
        await(() -> Analytics.getEvents().lastIndexOf("zanzan_votes") >= tracked);
        // the server keeps the vote: a reload no longer offers the question
        likes.refreshLayout.pull(PullToRefreshBase.Mode.PULL_FROM_START);
        // One question is left after the reload, so the server stored the vote and no longer
        // offers that question.
        await(() -> likes.adapter.getCount() == 1);

        // The row was built before the reload and still holds the voted question, whose id the
        // detail intent must carry.
        row.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ZanzanQuestionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(question.id, detail.getLongExtra("QUESTION_PID", 0));
        // it opens as voted: the results, no vote panel
        Activity voted = Robolectric.buildActivity(ZanzanQuestionDetailActivity.class, detail).setup().get();
        await(() -> voted.findViewById(R.id.question_closed_banner).getVisibility() == View.VISIBLE
                && voted.findViewById(R.id.question_vote_panel).getVisibility() == View.GONE);
    }
}
