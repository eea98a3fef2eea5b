/*
 * Has the second demo user fetch the first user's info, then opens the visitor list as the first
 * user. It expects that one visitor's name on the row and expects a row click to open the
 * visitor's profile.
 */
package com.selnolio.zanzan.ui.visitors;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.selnolio.zanzan.JobTest;
import com.selnolio.zanzan.ui.personal.NewPersonalProfileActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job: who viewed my profile (VisitorListActivity); a row opens the visitor's profile. */
public class VisitorListActivityTest extends JobTest {
    @Test
    public void listsWhoViewedMe() {
        server.seedDemo();
        long me = login("13800000001");
        long red = server.userId("13800000002");
        // This profile fetch is the only visit made, and it is what must put 小红 into the list of
        // one.
        server.call(server.loginKey("13800000002"), "/user/getuserinfo", Map.of("uid", String.valueOf(me)));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VisitorListActivity.start(host);
        VisitorListActivity screen = Robolectric.buildActivity(VisitorListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        await(() -> screen.adapter.getCount() == 1);
        ListView list = screen.refreshView.getRefreshableView();
        // list.getAdapter() includes the header views, so the first visitor sits at the header
        // count, and that same position goes to performItemClick.
        int row = list.getHeaderViewsCount();
        VisitorItemView item = (VisitorItemView) list.getAdapter().getView(row, null, list);
        assertEquals("小红", ((TextView) item.findViewById(com.selnolio.zanzan.R.id.user_name)).getText().toString());

        list.performItemClick(item, row, 0);
        Intent profile = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewPersonalProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(red, profile.getLongExtra("PARAM_UID", 0));
    }
}
