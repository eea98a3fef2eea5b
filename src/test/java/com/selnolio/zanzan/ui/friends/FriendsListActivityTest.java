/*
 * Checks that the friend list, opened through its start helper, acts on a tap according to the
 * mode it was started in. Two seeded users become friends through add and approve calls. open
 * builds the screen from the helper's intent and waits for the single friend, and tapFirst clicks
 * the first row after the list headers. In normal mode the add button shows and a tap opens the
 * friend's profile; in talk mode the add button is hidden and a tap opens a talk with the friend.
 */
package com.selnolio.zanzan.ui.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.selnolio.zanzan.JobTest;
import com.selnolio.zanzan.R;
import com.selnolio.zanzan.ui.personal.NewPersonalProfileActivity;
import com.selnolio.zanzan.ui.talk.TalkMessageListActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job: the friend list — a tap opens the friend's profile, or in talk mode a talk with the friend. */
public class FriendsListActivityTest extends JobTest {
    private FriendsListActivity open(boolean startTalk) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FriendsListActivity.start(host, startTalk);
        FriendsListActivity screen = Robolectric.buildActivity(FriendsListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // The list fills asynchronously, so the screen is returned only once the single friend is
        // in the adapter.
        await(() -> screen.friendAdapter.getCount() == 1);
        return screen;
    }

    private static void tapFirst(FriendsListActivity screen) {
        ListView list = screen.refreshList.getRefreshableView();
        // Adapter positions count header views first, so the first friend sits right after them.
        int row = list.getHeaderViewsCount();
        // The row is built from the adapter and handed to performItemClick as the clicked view.
        View item = list.getAdapter().getView(row, null, list);
        assertEquals("小红", ((FriendItemView) item).getUserName());
        list.performItemClick(item, row, 0);
    }

    @Test
    public void opensAProfileOrATalk() {
        server.seedDemo();
        long me = login("13800000001");
        long other = server.userId("13800000002");
        server.call(server.loginKey("13800000001"), "/relation/add", Map.of("friends", String.valueOf(other)));
        // The request only becomes a friendship once the other user approves it, which is why both
        // calls are needed.
        server.call(server.loginKey("13800000002"), "/relation/approve", Map.of("uid", String.valueOf(me)));

        FriendsListActivity screen = open(false);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.contact_add).getVisibility());
        tapFirst(screen);
        Intent profile = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewPersonalProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(other, profile.getLongExtra("PARAM_UID", 0));

        FriendsListActivity picker = open(true);
        assertEquals(View.GONE, picker.findViewById(R.id.contact_add).getVisibility());
        tapFirst(picker);
        // The talk starts asynchronously, unlike the profile, so the test polls with peek, which
        // leaves the intent in place for the get below.
        await(() -> shadowOf(picker).peekNextStartedActivity() != null);
        Intent talk = shadowOf(picker).getNextStartedActivity();
        assertEquals(TalkMessageListActivity.class.getName(), talk.getComponent().getClassName());
        assertEquals(other, talk.getLongExtra("PARAM_TALKED_TO_UID", 0));
        // A positive talk id shows a talk exists for the pair.
        assertTrue(talk.getLongExtra("PARAM_TALKED_TO_TID", 0) > 0);
    }
}
