/*
 * Checks the main screen's navigation shell for a logged-in demo user: tab switching and titles,
 * and an unread badge that sums friend requests, talks and notices. It also checks the two
 * action-icon popups, each of which opens its screen and then clears popupWindow.
 */
package com.selnolio.zanzan.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.ui.friends.FriendsListActivity;
import com.selnolio.zanzan.ui.settting.EditProfileActivity;

import java.util.Map;

import org.junit.Test;

/** Job: the main shell — tabs, the total unread badge and the "more" and "like" popups. */
public class MainShellTest extends MainTestBase {
    @Test
    public void tabsBadgeAndPopups() {
        server.seedDemo();
        // one pending friend request, one unread talk and one unread notice for 小红
        server.call(server.loginKey("13800000003"), "/relation/add",
                Map.of("friends", String.valueOf(server.userId("13800000002"))));
        login("13800000002");
        MainActivity main = startMain();
        TextView badge = (TextView) main.findViewById(R.id.activity_main_navbar_result_unread)
                .findViewById(R.id.us_nixxn_single_text);
        // The three unread items are added into one total. The container holds a single view, so
        // the total is shown once rather than once per kind.
        await(() -> "3".contentEquals(badge.getText()));
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.activity_main_navbar_result_unread)).getChildCount());
        // The first tab, index 0, is selected on start and shows LikesFragment.
        assertEquals(0, main.selectedTab);
        assertTrue(main.getFragmentManager().findFragmentById(R.id.activity_main_fragment_container) instanceof LikesFragment);

        // The result tab is index 2 and the profile tab index 3, and the profile tab titles the
        // screen 我.
        main.findViewById(R.id.activity_main_navbar_result).performClick();
        assertEquals(2, main.selectedTab);
        main.findViewById(R.id.activity_main_navbar_profile).performClick();
        assertEquals(3, main.selectedTab);
        assertEquals("我", ((TextView) main.findViewById(R.id.mainTitle)).getText().toString());

        main.findViewById(R.id.actionIcon).performClick();
        assertTrue(main.popupWindow.isShowing());
        main.popupWindow.getContentView().findViewById(R.id.popup_edit_profile).performClick();
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(EditProfileActivity.class.getName(), edit.getComponent().getClassName());
        // Opening an entry dismisses the popup and sets popupWindow to null, so the next tap
        // builds a new one.
        assertNull(main.popupWindow);

        // the "like" popup of the result tab closes as its entry opens
        main.findViewById(R.id.activity_main_navbar_result).performClick();
        // On the result tab the same action icon opens a different popup, whose friends entry
        // opens the friends list.
        main.findViewById(R.id.actionIcon).performClick();
        main.popupWindow.getContentView().findViewById(R.id.popup_friends).performClick();
        assertEquals(FriendsListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(main.popupWindow);
    }
}
