/*
 * Opens the conversation list as the second demo user and waits for its single talk. It then
 * checks the rendered row, the intent a row click starts, and the friends-list intent behind the
 * right-hand title text.
 */
package com.selnolio.zanzan.ui.talk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selnolio.zanzan.JobTest;
import com.selnolio.zanzan.R;
import com.selnolio.zanzan.ui.friends.FriendsListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job: the conversation list (TalkListActivity) with its "发私信" action. */
public class TalkListActivityTest extends JobTest {
    @Test
    public void listsTalksOpensOneAndOffersNewMessage() {
        server.seedDemo();
        login("13800000002");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TalkListActivity.start(host);
        TalkListActivity screen = Robolectric.buildActivity(TalkListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        await(() -> screen.adapter.getCount() == 1);

        ListView list = screen.pullToRefreshListView.getRefreshableView();
        // The row is built straight from the screen's adapter, so position 0 is the first talk
        // with no header offset. The same view object is checked again after the click.
        TalkListItemView row = (TalkListItemView) screen.adapter.getView(0, null, list);
        assertEquals("小明", ((TextView) row.findViewById(R.id.talk_user_name)).getText().toString());
        assertEquals("谢谢你的建议～", ((TextView) row.findViewById(R.id.talk_content)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.talk_unread_count)).getText().toString());

        list.performItemClick(row, 0, 0);
        Intent talk = shadowOf(screen).getNextStartedActivity();
        assertEquals(TalkMessageListActivity.class.getName(), talk.getComponent().getClassName());
        assertEquals(row.getTalkId(), talk.getLongExtra("PARAM_TALKED_TO_TID", 0));
        // The uid carried is the other party's, user 1, not the logged-in user's.
        assertEquals(server.userId("13800000001"), talk.getLongExtra("PARAM_TALKED_TO_UID", 0));
        // The unread badge must be hidden on the very row view that was clicked, so the click has
        // to update that view itself.
        assertEquals(View.GONE, row.findViewById(R.id.talk_unread_count).getVisibility());

        screen.findViewById(R.id.mainRightText).performClick();
        Intent friends = shadowOf(screen).getNextStartedActivity();
        assertEquals(FriendsListActivity.class.getName(), friends.getComponent().getClassName());
        assertTrue(friends.getBooleanExtra("PARAM_START_TALK", false));
    }
}
