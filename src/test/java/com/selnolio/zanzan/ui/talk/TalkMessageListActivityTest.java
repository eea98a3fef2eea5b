/*
 * Builds a talk of 55 messages from the other user and opens it as the first user. It follows the
 * screen through its first page, a pull for older messages, two sends and the emoji panel. Each
 * send is checked in the adapter's last item and in the local runtime message table. Its status
 * there is 2 while pending, 0 once the server accepted it and the row has left the table, and 3
 * when it was refused.
 */
package com.selnolio.zanzan.ui.talk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.selnolio.zanzan.EmojiData;
import com.selnolio.zanzan.JobTest;
import com.selnolio.zanzan.R;
import com.selnolio.zanzan.data.dbContent.LocalMessage;
import com.selnolio.zanzan.data.dbContent.ZZDatabaseHelper;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

import server.BackendServer;

/** Job: a conversation: history, sending with the local pending and failed states, emoji panel, older messages. */
public class TalkMessageListActivityTest extends JobTest {
    /**
     * Assumes a non-empty adapter; with no items the index would be -1.
     */
    private static LocalMessage last(TalkMessageListActivity screen) {
        return (LocalMessage) screen.adapter.getItem(screen.adapter.getCount() - 1);
    }

    @Test
    public void readsSendsAndLoadsOlder() {
        server.seedDemo();
        long me = login("13800000001");
        long other = server.userId("13800000002");
        String key = server.loginKey("13800000002");
        long tid = Long.parseLong(server.call(key, "/talk/create", Map.of("uids", me + "", "pid", "0"))
                .replaceAll(".*\"tid\":(\\d+).*", "$1"));
        for (int i = 1; i <= 55; i++) {
            server.call(key, "/talk/send", Map.of("tid", tid + "", "content", "消息" + i));
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TalkMessageListActivity.startTalkFromMessage(host, "小红", tid, null, null, other);
        TalkMessageListActivity screen = Robolectric.buildActivity(TalkMessageListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // 55 messages with a first page of 50 leave 5 for the pull from start, which brings the
        // total to 55 and puts 消息1 first.
        await(() -> screen.adapter.getCount() == 50);
        assertEquals("消息55", last(screen).getMessageContent());

        screen.pullToRefreshListView.pull(PullToRefreshBase.Mode.PULL_FROM_START);
        await(() -> screen.adapter.getCount() == 55);
        assertEquals("消息1", ((LocalMessage) screen.adapter.getItem(0)).getMessageContent());

        // sending: kept in the database with status 2 until the server has it
        screen.inputText.setText(" 你好呀 ");
        screen.sendButton.performClick();
        List<LocalMessage> stored = ZZDatabaseHelper.getHelper(screen).getLocalMessagesRuntimeDAO().queryForAll();
        assertEquals(1, stored.size());
        assertEquals(2, stored.get(0).getStatus());
        assertEquals("你好呀", last(screen).getMessageContent());
        await(() -> ZZDatabaseHelper.getHelper(screen).getLocalMessagesRuntimeDAO().countOf() == 0
                && last(screen).getStatus() == 0 && "你好呀".equals(last(screen).getMessageContent()));

        // a refused send stays in the database as failed (status 3)
        server.setSignKey("another key");
        screen.inputText.setText("再见");
        screen.sendButton.performClick();
        await(() -> last(screen).getStatus() == 3);
        assertEquals(3, ZZDatabaseHelper.getHelper(screen).getLocalMessagesRuntimeDAO().queryForAll().get(0).getStatus());
        server.setSignKey(BackendServer.DEFAULT_SIGN_KEY);

        // emoji panel: the toggle shows the pager with one dot per page of 21
        screen.findViewById(R.id.ivToggleInputMethod).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rlInputMethodPanel).getVisibility());
        // The integer division rounds the page count up: with 100 emojis, (100 + 20) / 21 gives 5
        // pages, since 4 pages hold only 84.
        assertEquals((EmojiData.getEmojiIcons().size() + 20) / 21,
                ((LinearLayout) screen.findViewById(R.id.llDotsContainer)).getChildCount());
    }
}
