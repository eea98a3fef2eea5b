/*
 * Checks the friend request list: two seeded users send requests to the logged-in user, the screen
 * loads both, one is accepted, the other deleted through a long press and a confirm dialog, and a
 * tap on the accepted row opens that user's profile. Rows are read from the adapter by position
 * after the header views. The server's order is not relied on, so the two rows are told apart by
 * uid.
 */
package com.selnolio.zanzan.ui.friends.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.selnolio.zanzan.JobTest;
import com.selnolio.zanzan.R;
import com.selnolio.zanzan.ui.personal.NewPersonalProfileActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Job: friend requests — accept one, long-press to delete another, tap a row to open the profile. */
public class FriendRequestActivityTest extends JobTest {
    @Test
    public void acceptDeleteAndOpenAProfile() {
        server.seedDemo();
        long me = login("13800000001");
        for (String mobile : new String[] {"13800000002", "13800000003"}) {
            server.call(server.loginKey(mobile), "/relation/add", Map.of("friends", String.valueOf(me)));
        }
        long red = server.userId("13800000002");
        long third = server.userId("13800000003");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FriendRequestActivity.start(host);
        FriendRequestActivity screen = Robolectric.buildActivity(FriendRequestActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // The requests load asynchronously, so the test waits until both are in the adapter.
        await(() -> screen.adapter.getCount() == 2);
        ListView list = screen.refreshList.getRefreshableView();
        int first = list.getHeaderViewsCount();
        FriendRequestItemView a = (FriendRequestItemView) list.getAdapter().getView(first, null, list);
        FriendRequestItemView b = (FriendRequestItemView) list.getAdapter().getView(first + 1, null, list);
        // Whichever row holds the second seeded user is the one accepted; the other must then be
        // the third user.
        FriendRequestItemView accepted = a.getUid() == red ? a : b;
        FriendRequestItemView deleted = accepted == a ? b : a;
        assertEquals(third, deleted.getUid());

        accepted.findViewById(R.id.apply_accept).performClick();
        // Acceptance is confirmed on the row by its status view showing, and on the server by the
        // new friend appearing in the friend list.
        await(() -> accepted.findViewById(R.id.apply_status).getVisibility() == View.VISIBLE);
        assertTrue(server.call(server.loginKey("13800000001"), "/relation/friends", Map.of("id", "0", "number", "20"))
                .contains("\"uid\":" + red));

        // The long-click listener is called directly rather than through a touch gesture.
        list.getOnItemLongClickListener().onItemLongClick(list, deleted, first, 0);
        // the dialog runs its first listener from the button labelled 确定
        Button confirm = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_cancel_button);
        assertEquals("确定", confirm.getText().toString());
        confirm.performClick();
        // The list shrinks to a single request once the deletion is done.
        await(() -> screen.adapter.getCount() == 1);

        // A plain tap on a row opens the requester's profile with the uid as PARAM_UID.
        list.performItemClick(accepted, first, 0);
        Intent profile = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewPersonalProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(red, profile.getLongExtra("PARAM_UID", 0));
    }
}
