/*
 * Drives the friend-remark edit end to end against the test server. Two seeded users become
 * friends through an add and an approve call, and the second user's profile screen is opened from
 * a bare host activity. Its settings menu then starts SetNameActivity for a result. Because the
 * two activities are built separately, the test hands the editor's result back itself. It then
 * waits until the contact cache and the on-screen remark both change.
 */
package com.selnolio.zanzan.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.selnolio.zanzan.ContactCache;
import com.selnolio.zanzan.JobTest;
import com.selnolio.zanzan.R;
import com.selnolio.zanzan.ui.main.SetNameActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/** Job: edit a friend's remark in SetNameActivity (request 1004), saved with /relation/setnote. */
public class SetNameActivityTest extends JobTest {
    @Test
    public void aFriendGetsARemark() {
        server.seedDemo();
        // login returns the caller's own uid, which the approve call needs as the uid of the user
        // who asked.
        long me = login("13800000001");
        long other = server.userId("13800000002");
        server.call(server.loginKey("13800000001"), "/relation/add", Map.of("friends", String.valueOf(other)));
        server.call(server.loginKey("13800000002"), "/relation/approve", Map.of("uid", String.valueOf(me)));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NewPersonalProfileActivity.open(host, other, 0);
        NewPersonalProfileActivity screen = Robolectric.buildActivity(NewPersonalProfileActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // The settings menu is used only after the profile has loaded the approved friendship as
        // relation 1.
        await(() -> screen.relation == 1);

        // more menu → 设置备注名
        screen.findViewById(R.id.btnSettings).performClick();
        ViewGroup items = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_option_list_items);
        items.getChildAt(0).findViewById(R.id.item_option_list_text).performClick();
        IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        // The remark item must start the editor under request 1004; the same started intent
        // carries the result back below.
        assertEquals(1004, started.requestCode);
        SetNameActivity editor = Robolectric.buildActivity(SetNameActivity.class, started.intent).setup().get();
        assertEquals("设置备注名", ((TextView) editor.findViewById(R.id.mainTitle)).getText().toString());
        EditText input = editor.findViewById(R.id.edittext_nickname);
        // The editor opens filled with the current remark, which the seeded data gives as 小红.
        assertEquals("小红", input.getText().toString());
        // A remark of only a space must leave the result at RESULT_CANCELED, so only the second,
        // non-blank text counts.
        input.setText(" ");
        editor.findViewById(R.id.mainRightText).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());
        input.setText("红红");
        editor.findViewById(R.id.mainRightText).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // Delivers the editor's answer to the profile screen under the intent it started, which is
        // what makes the screen save the remark.
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());

        // The cache changes only after the save comes back from the server, so the test polls it
        // before reading the label.
        await(() -> "红红".equals(ContactCache.getNoteName(other)));
        assertEquals("红红", screen.remarkNameView.getText().toString());
    }
}
