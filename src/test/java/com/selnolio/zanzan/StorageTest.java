/*
 * Checks what is stored on the device. Messages parsed from a JSON answer are written through the
 * ORMLite DAO and read back by talk id. ContactCache note names survive a fresh init until clear
 * removes them.
 */
package com.selnolio.zanzan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.selnolio.zanzan.data.JsonParser;
import com.selnolio.zanzan.data.dbContent.LocalMessage;
import com.selnolio.zanzan.data.dbContent.ZZDatabaseHelper;

import java.util.List;

import org.junit.Test;

/**
 * What the app keeps on the device: talk messages in the database and friend note names in files.
 */
public class StorageTest extends JobTest {

    @Test
    public void parsedMessagesAreStoredAndFoundByTalk() {
        // The first %d is the id and the second is the talk id; %1$d reuses the id in the content,
        // so message 2 gets "c2".
        String m = "{\"id\":%d,\"talkid\":%d,\"uid\":3,\"status\":0,\"time\":9,\"content\":\"c%1$d\","
                + "\"user\":{\"name\":\"n\",\"image\":\"a,b\"}}";
        RuntimeExceptionDao<LocalMessage, Integer> dao =
                ZZDatabaseHelper.getHelper(ZZApplication.getInstance()).getLocalMessagesRuntimeDAO();
        for (LocalMessage message : JsonParser.parseMessages("{\"messages\":[" + String.format(m, 1, 7) + ","
                + String.format(m, 2, 7) + "," + String.format(m, 3, 8) + "]}")) {
            dao.create(message);
        }
        // Messages 1 and 2 share talk 7; message 3, in talk 8, must be left out.
        List<LocalMessage> stored = dao.queryForEq("talkId", 7L);
        assertEquals(2, stored.size());
        assertNotEquals(stored.get(0).getId(), stored.get(1).getId());
        assertEquals("c2", stored.get(1).getMessageContent());
        // Only the first entry of the comma-separated image "a,b" becomes the icon.
        assertEquals("a", stored.get(1).getUserIcon());
    }

    @Test
    public void noteNamesSurviveAReloadUntilCleared() {
        ContactCache.init(ZZApplication.getInstance());
        ContactCache.putNoteName(42, "Ann");
        // A second init rebuilds the cache, so the name must come back from storage rather than
        // from memory.
        ContactCache.init(ZZApplication.getInstance());
        assertEquals("Ann", ContactCache.getNoteName(42));
        ContactCache.clear();
        ContactCache.init(ZZApplication.getInstance());
        assertNull(ContactCache.getNoteName(42));
    }
}
