/*
 * Opens the older profile screen from the friend list and runs its actions. Two users become
 * friends through the API, and a long press on the first friend row must start
 * PersonalProfileActivity. The screen must load the user at relation 1 with her name, counts and
 * the settings button. Deleting the friend after the confirm dialog gives relation 0 and removes
 * the friend on the server. A real tap on the message text then opens the talk with her.
 */
package com.selnolio.zanzan.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selnolio.zanzan.JobTest;
import com.selnolio.zanzan.R;
import com.selnolio.zanzan.ui.friends.FriendsListActivity;
import com.selnolio.zanzan.ui.talk.TalkMessageListActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Job: the older profile screen, started by a long press in the friend list; delete the friend, message. */
public class PersonalProfileActivityTest extends JobTest {
    @Test
    public void longPressOnAFriendOpensTheProfileWithItsActions() {
        server.seedDemo();
        long me = login("13800000001");
        long other = server.userId("13800000002");
        // The request and the approval make the two users friends before the list loads, so the
        // list has a row to press.
        server.call(server.loginKey("13800000001"), "/relation/add", Map.of("friends", String.valueOf(other)));
        server.call(server.loginKey("13800000002"), "/relation/approve", Map.of("uid", String.valueOf(me)));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FriendsListActivity.start(host, false);
        FriendsListActivity friends = Robolectric.buildActivity(FriendsListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ListView list = ((PullToRefreshListView) friends.findViewById(R.id.contact_list)).getRefreshableView();
        // The list counts its headers, so a friend row exists only once the count exceeds them.
        await(() -> list.getAdapter().getCount() > list.getHeaderViewsCount());
        int row = list.getHeaderViewsCount();
        View item = list.getAdapter().getView(row, null, list);
        // The long-click listener is called directly with the header-adjusted position, just as
        // the list would pass it.
        list.getOnItemLongClickListener().onItemLongClick(list, item, row, 0);
        Intent intent = shadowOf(friends).getNextStartedActivity();
        assertEquals(PersonalProfileActivity.class.getName(), intent.getComponent().getClassName());

        PersonalProfileActivity screen = Robolectric.buildActivity(PersonalProfileActivity.class, intent).setup().get();
        // The user and the relation load asynchronously; relation 1 marks a friend.
        await(() -> screen.userInfo != null && screen.relation == 1);
        assertEquals("小红", screen.remarkNameView.getText().toString());
        // her counts: flowers received, questions, comments
        assertEquals("0 1 1", screen.headerView.getText() + " " + screen.ageView.getText() + " " + screen.commentCountView.getText());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btnSettings).getVisibility());

        screen.findViewById(R.id.action_button2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_two_button_right_button).performClick();
        await(() -> screen.relation == 0);
        assertFalse(server.call(server.loginKey("13800000001"), "/relation/friends", Map.of("id", "0", "number", "20"))
                .contains("\"uid\":" + other));

        // Reuses the touch helper, so a view covering the message text would take the tap and fail
        // the test.
        NewPersonalProfileActivityTest.tap(screen.getWindow().getDecorView(), "发消息");
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent talk = shadowOf(screen).getNextStartedActivity();
        assertEquals(TalkMessageListActivity.class.getName(), talk.getComponent().getClassName());
        assertEquals(other, talk.getLongExtra("PARAM_TALKED_TO_UID", 0));
    }
}
