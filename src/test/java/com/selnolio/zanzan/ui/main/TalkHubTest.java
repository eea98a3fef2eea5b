/*
 * Checks the talk tab. Another user sends 13800000002 a friend request; 13800000002 then logs in
 * and opens the result tab. The test waits for one conversation and a visible count badge reading
 * 1, then opens the conversation. It checks the talk's target uid, and that the server's new-talk
 * total falls to 0 once the talk is opened. Last, it clicks the friend-request, message and
 * visitor rows and checks the screen each one starts.
 */
package com.selnolio.zanzan.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.ui.friends.add.FriendRequestActivity;
import com.selnolio.zanzan.ui.message.MessageActivity;
import com.selnolio.zanzan.ui.talk.TalkMessageListActivity;
import com.selnolio.zanzan.ui.visitors.VisitorListActivity;

import java.util.Map;

import org.junit.Test;

/** Job: the talk tab — conversations, plus the friend-request, messages and visitors rows. */
public class TalkHubTest extends MainTestBase {
    /**
     * Removes and returns the next started intent, so each call sees only what the click before it
     * started.
     */
    private String next(MainActivity main) {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void listsTalksAndOpensTheHeaderRows() {
        server.seedDemo();
        server.call(server.loginKey("13800000003"), "/relation/add",
                Map.of("friends", String.valueOf(server.userId("13800000002"))));
        login("13800000002");
        MainActivity main = startMain();
        main.findViewById(R.id.activity_main_navbar_result).performClick();
        await(() -> main.getFragmentManager().findFragmentById(R.id.activity_main_fragment_container) instanceof FeedListFragment);
        FeedListFragment talks = (FeedListFragment) main.getFragmentManager().findFragmentById(R.id.activity_main_fragment_container);
        // Both the talk list and the badge load asynchronously, so the wait covers both before the
        // badge text is read.
        await(() -> talks.talkAdapter.getCount() == 1 && talks.mineCountBadge.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, talks.headerMineRow.getVisibility());
        assertEquals("1", ((TextView) talks.mineCountBadge.findViewById(R.id.us_nixxn_single_text)).getText().toString());

        ListView list = talks.refreshList.getRefreshableView();
        View row = talks.talkAdapter.getView(0, null, list);
        // The row built for adapter position 0 is clicked at list position 1, the position the
        // list's click listener receives for it.
        list.performItemClick(row, 1, 0);
        Intent talk = shadowOf(main).getNextStartedActivity();
        assertEquals(TalkMessageListActivity.class.getName(), talk.getComponent().getClassName());
        assertEquals(server.userId("13800000001"), talk.getLongExtra("PARAM_TALKED_TO_UID", 0));
        // Polls the server until the opened talk is no longer counted as new.
        await(() -> server.call(server.loginKey("13800000002"), "/talk/new", Map.of()).contains("\"total\":0"));

        main.findViewById(R.id.row_friend_request).performClick();
        assertEquals(FriendRequestActivity.class.getName(), next(main));
        main.findViewById(R.id.row_message).performClick();
        assertEquals(MessageActivity.class.getName(), next(main));
        main.findViewById(R.id.row_visitor).performClick();
        assertEquals(VisitorListActivity.class.getName(), next(main));
    }
}
