/*
 * Drives the nearby tab end to end against the test server. It adds twenty uploads on top of the
 * demo data, logs in as another user and switches to the nearby fragment, then waits on its
 * adapter for each asynchronous load. A location fix and then a map tap each change
 * currentProvince, and each time the list must reload to that province's single question. The test
 * then opens a row and its author avatar, reading each started intent in turn. Last, it checks
 * that the random button leaves the province in 0..34.
 */
package com.selnolio.zanzan.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.selnolio.zanzan.R;
import com.selnolio.zanzan.data.FeedItem;
import com.selnolio.zanzan.ui.personal.NewPersonalProfileActivity;
import com.selnolio.zanzan.ui.questiondetail.ExploreQuestionDetailActivity;

import java.util.Map;

import org.junit.Test;

/** Job: the nearby feed — locate, tap the map, random province, paging, open a question or its author. */
public class NearbyFeedTest extends MainTestBase {
    @Test
    public void locatesTapsPagesAndOpens() {
        server.seedDemo();
        // With twenty uploads in area 5, the all-areas list fills a full first page of 20. Paging
        // then brings the count to 22, which shows the next page is appended rather than replacing
        // the list.
        for (int i = 0; i < 20; i++) {
            server.call(server.loginKey("13800000001"), "/product/upload", Map.of("title", "问题" + i,
                    "areaid", "5", "imagecount", "1", "imgurls", server.baseUrl() + "/img/seed-blue.png"));
        }
        // Another user is the uploader, so this viewer sees the others' questions in the feed.
        login("13800000003");
        MainActivity main = startMain();
        main.findViewById(R.id.activity_main_navbar_explore).performClick();
        await(() -> main.getFragmentManager().findFragmentById(R.id.activity_main_fragment_container) instanceof NearbyFragment);
        NearbyFragment nearby = (NearbyFragment) main.getFragmentManager().findFragmentById(R.id.activity_main_fragment_container);
        // all areas, 20 a page
        await(() -> nearby.adapter.getCount() == 20);
        nearby.refreshList.pull(PullToRefreshBase.Mode.PULL_FROM_END);
        await(() -> nearby.adapter.getCount() == 22);

        // a fix in Beijing selects province 1
        LocationClient.setLocation(new BDLocation(39.9, 116.4));
        // Both the province and the title are checked, so a stale all-areas row left in the list
        // cannot satisfy the wait.
        await(() -> nearby.currentProvince == 1 && nearby.adapter.getCount() == 1
                && "周末去爬山还是去看海？".equals(nearby.adapter.getItemAt(0).title));
        // a tap on the map in Tianjin selects province 2
        nearby.baiduMap.performMapClick(new LatLng(39.13, 117.2));
        await(() -> nearby.currentProvince == 2 && nearby.adapter.getCount() == 1
                && "这束花好看吗？".equals(nearby.adapter.getItemAt(0).title));
        FeedItem item = nearby.adapter.getItemAt(0);

        // Passing null for convertView and parent builds a fresh row whose click listeners fire
        // without laying out the list.
        View row = nearby.adapter.getView(0, null, null);
        row.performClick();
        // getNextStartedActivity removes the intent it returns, so the avatar click's intent is
        // the next one read below.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ExploreQuestionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(item.id, detail.getLongExtra("QUESTION_PID", 0));
        row.findViewById(R.id.author_avatar).performClick();
        Intent author = shadowOf(main).getNextStartedActivity();
        assertEquals(NewPersonalProfileActivity.class.getName(), author.getComponent().getClassName());

        main.findViewById(R.id.map_random_button).performClick();
        // The pick is random, so only the range can be asserted.
        assertTrue(nearby.currentProvince >= 0 && nearby.currentProvince <= 34);
    }
}
