/*
 * Checks the profile tab, shown by MainFeedFragment: once the server's data has loaded, the
 * header, photos, tags, questions and answers are filled, and each of them opens its own screen.
 * The profile views live in the list's header, so the test reaches them through it. Started
 * screens are read off the main activity's queue one at a time.
 */
package com.selnolio.zanzan.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.data.ContentItem;
import com.selnolio.zanzan.ui.activity.GalleryActivity;
import com.selnolio.zanzan.ui.mycontentlist.StaredActivity;
import com.selnolio.zanzan.ui.questiondetail.QuestionDetailActivity;
import com.selnolio.zanzan.ui.settting.EditProfileActivity;

import org.junit.Test;

/** Job: the "me" tab — header, photos, tags, my questions and answers, edit profile, flowers. */
public class MeTabTest extends MainTestBase {
    /**
     * Takes the next started intent off main's queue and returns its class name, so each call
     * consumes one start.
     */
    private String next(MainActivity main) {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsProfileAndContent() {
        server.seedDemo();
        login("13800000002");
        MainActivity main = startMain();
        main.findViewById(R.id.activity_main_navbar_profile).performClick();
        await(() -> main.getFragmentManager().findFragmentById(R.id.activity_main_fragment_container) instanceof MainFeedFragment);
        MainFeedFragment me = (MainFeedFragment) main.getFragmentManager().findFragmentById(R.id.activity_main_fragment_container);
        // Waits until the nickname, the single demo question, the single banner photo and the tags
        // have all been shown.
        await(() -> "小红".contentEquals(me.nickname.getText()) && me.questionAdapter.getCount() == 1
                && me.bannerUrls.size() == 1 && me.tagsLayout.getVisibility() == View.VISIBLE);
        // her votes, and the flowers she received
        assertEquals("1 0", me.bioText.getText() + " " + me.followersText.getText());

        // the list header that holds the profile views
        View header = (View) me.dotsContainer.getParent().getParent();
        View tile = me.questionAdapter.getView(0, null, null);
        tile.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(QuestionDetailActivity.class.getName(), detail.getComponent().getClassName());

        // The tab_friends button switches the list to her answers.
        header.findViewById(R.id.tab_friends).performClick();
        await(() -> me.answerAdapter.getCount() == 1);
        assertEquals("去看海吧！", ((ContentItem) me.answerAdapter.getItem(0)).comment);
        // an answer opens the talk with the question's author
        me.answerAdapter.getView(0, null, null).performClick();
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The talk opens with the question author's id. A missing extra would read as 0 and fail
        // the comparison.
        assertEquals(server.userId("13800000001"), shadowOf(main).getNextStartedActivity().getLongExtra("PARAM_TALKED_TO_UID", 0));

        // the pager makes its page as it does on screen
        ViewPager pager = header.findViewById(R.id.vp_img_slider);
        ((View) me.bannerAdapter.instantiateItem(pager, 0)).performClick();
        assertEquals(GalleryActivity.class.getName(), next(main));
        // The profile header opens profile editing, and the bottom of the header opens the starred
        // list.
        header.findViewById(R.id.profile_header).performClick();
        assertEquals(EditProfileActivity.class.getName(), next(main));
        header.findViewById(R.id.header_bottom).performClick();
        assertEquals(StaredActivity.class.getName(), next(main));
    }
}
