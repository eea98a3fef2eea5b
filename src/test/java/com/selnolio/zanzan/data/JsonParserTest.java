/*
 * Feeds JsonParser hand-built JSON answers and checks which fields it maps. Each test pairs a good
 * input with a small change the parser rejects. Some changes make it return null for the whole
 * answer, while others only drop one bad element from a list.
 */
package com.selnolio.zanzan.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.selnolio.zanzan.JobTest;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * JsonParser on the shapes of api-contract.md section 4: which keys are required, and the branches
 * that drop an element or the whole answer.
 */
public class JsonParserTest extends JobTest {

    @Test
    public void loginInfoNeedsABooleanNeed() {
        // The name is HTML-unescaped, uid fills both serverId and userId, and the first image
        // entry becomes icon while all entries go to iconList.
        UserProfile p = JsonParser.parseLoginInfo(
                "{\"loginkey\":\"k\",\"name\":\"a&amp;b\",\"uid\":7,\"image\":\"x,y\",\"need\":true}");
        assertEquals("a&b", p.userName);
        assertEquals(7, p.serverId);
        assertEquals(7, p.userId);
        assertTrue(p.profileUpdateRequired);
        assertEquals("x", p.icon);
        assertEquals(Arrays.asList("x", "y"), p.iconList);
        // This answer lacks uid and image and gives need as a number, so the parser returns null
        // for it.
        assertNull(JsonParser.parseLoginInfo("{\"loginkey\":\"k\",\"name\":\"n\",\"need\":1}"));
    }

    @Test
    public void productDetailDropsBadAnswersOnly() {
        // A complete comment entry; the second entry, {"id":2}, lacks the other keys and is
        // dropped on its own.
        String answer = "{\"id\":1,\"pid\":9,\"option\":1,\"comment\":null,\"star\":0,\"createtime\":5,"
                + "\"user\":{\"uid\":3,\"name\":\"u\",\"sex\":1},\"new\":1,\"talk\":{}}";
        Answer2 d = JsonParser.parseProductDetail("{\"product\":{\"pid\":9,\"img\":[\"i\"],\"option\":"
                + "{\"optionComments\":[" + answer + ",{\"id\":2}],\"optionVotes\":[]}}}");
        Answer a = d.comments.get(0);
        assertEquals(1, d.comments.size());
        // An empty optionVotes array yields null votes rather than an empty list, and
        // parseOptionVotes returns null for it as a whole.
        assertNull(d.votes);
        assertEquals("i", d.image);
        // A JSON null comment stays null, new 1 means isNew, and an empty talk object leaves
        // talkId at -1.
        assertNull(a.comment);
        assertTrue(a.isNew);
        assertEquals(-1, a.talkId);
        assertNull(JsonParser.parseProductDetail("{\"status\":0}"));
        assertNull(JsonParser.parseOptionVotes("{\"optionVotes\":[]}"));
    }

    @Test
    public void optionsNeedProductAndTalkOnEveryItem() {
        String item = "{\"id\":1,\"uid\":2,\"comment\":\"\",\"option\":1,\"star\":0,\"createtime\":3,\"userImg\":\"x\","
                + "\"product\":{\"userImg\":\"a,b\",\"pid\":4,\"support\":1,\"against\":0,\"neutral\":0,\"userName\":\"n\",\"uid\":5,"
                + "\"status\":0,\"time\":6,\"title\":\"t\",\"img\":[]}";
        // item is left open so each call can close it, here with a talk that holds lastmessage;
        // time comes from product.time (6), not from createtime (3).
        ContentItem c = JsonParser.parseOptions("{\"options\":[" + item + ",\"talk\":{\"lastmessage\":\"m\"}}]}").get(0);
        assertEquals(6, c.time);
        assertEquals("a", c.userImage);
        assertEquals("m", c.lastMessage);
        // The same item without talk makes the whole list null.
        assertNull(JsonParser.parseOptions("{\"options\":[" + item + "}]}"));
    }

    @Test
    public void talksWithoutMessageAreHidden() {
        String talk = "{\"talkid\":%d,\"new\":0,\"time\":5,\"lasttime\":null,\"status\":0,\"message\":%s,"
                + "\"involve\":[{\"id\":1,\"name\":\"n\"}]}";
        // Talk 2, whose message is null, is left out of the list without failing it; talk 1, whose
        // lasttime is null, gets lastTime 5 from time.
        List<Talk> l = JsonParser.parseTalks("{\"talks\":[" + String.format(talk, 1, "{\"content\":\"hi\"}") + ","
                + String.format(talk, 2, "null") + "]}");
        assertEquals(1, l.size());
        assertEquals(5, l.get(0).lastTime);
        assertEquals("hi", l.get(0).lastMessage);
        assertEquals("n", l.get(0).participants.get(0).name);
        // A talk without message and involve keys makes the whole answer null.
        assertNull(JsonParser.parseTalks("{\"talks\":[{\"talkid\":1,\"new\":0,\"time\":5,\"status\":0}]}"));
    }

    @Test
    public void updateInfoFillsTheFieldsTheScreensRead() {
        // A force value of 2 counts as a forced update, and update fills both version and
        // versionName.
        ImageItem u = JsonParser.parseUpdateInfo("{\"description\":\"d\",\"force\":2,\"update\":\"1.1\",\"url\":\"u\"}");
        assertTrue(u.forceUpdate);
        assertEquals("1.1", u.version);
        assertEquals("1.1", u.versionName);
        assertEquals("u", u.downloadUrl);
        assertEquals("d", u.message);
    }

    @Test
    public void userProfileKeepsTheSecondPartOfPosition() {
        String profile = "{\"commentcount\":1,\"votecount\":2,\"starcount\":3,\"outcount\":4,\"id\":5,\"mobile\":\"\","
                + "\"name\":\"n\",\"sig\":\"\",\"sex\":1,\"complete\":1,\"age\":20,\"position\":";
        // Position keeps what follows the comma, so "x,y" gives "y", but "x," with nothing after
        // the comma is kept whole; the numeric age 20 becomes the string "20".
        QuestionDetail q = JsonParser.parseUserProfile(profile + "\"x,y\"}");
        assertEquals("y", q.position);
        assertEquals("20", q.age);
        assertEquals("x,", JsonParser.parseUserProfile(profile + "\"x,\"}").position);
        // A profile with only an id is rejected as a whole.
        assertNull(JsonParser.parseUserProfile("{\"id\":5}"));
    }
}
