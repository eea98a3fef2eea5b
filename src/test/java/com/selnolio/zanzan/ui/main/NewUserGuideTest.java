/*
 * Walks a new user from profile setup into the main screen and through the first-run publish
 * guide. Setup fills a nickname, an album avatar and one tag. The intent that submit starts is
 * then used to build MainActivity by hand, whose publish fragment must come prefilled from the
 * city, nickname and tag. The question-template guide runs while main is paused and stopped, and
 * its answer must survive the restart. Clicking through both guide tips ends at the image-source
 * dialog. A plain second start checks that the tips and the new-user flag are gone.
 */
package com.selnolio.zanzan.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.selnolio.zanzan.R;
import com.selnolio.zanzan.UserPrefs;
import com.selnolio.zanzan.ZZApplication;
import com.selnolio.zanzan.ui.OptionListDialog;
import com.selnolio.zanzan.ui.login.NewUserProfileActivity;
import com.selnolio.zanzan.ui.main.newquestionguide.IntroductionQuestionActivity;
import com.selnolio.zanzan.ui.main.newquestionguide.NewQuestionGuideActivity;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/** Job: a new user's setup opens the main screen with the guide tips, ending in the publish image chooser. */
public class NewUserGuideTest extends MainTestBase {
    @Test
    public void setupLeadsThroughTheTipsToTheImageChooser() throws Exception {
        // The fix is set before setup so that the prefilled greeting can name the city; the
        // expected text below contains it.
        LocationClient.setLocation(new BDLocation(31.23, 121.47));
        login("13900000030");
        Activity setup = Robolectric.buildActivity(NewUserProfileActivity.class, started).setup().get();
        ViewGroup tags = setup.findViewById(R.id.profile_tags);
        // Tags load asynchronously, and tapping child 0 before any exists would throw.
        await(() -> tags.getChildCount() > 0);
        ((TextView) setup.findViewById(R.id.nickname_input)).setText("小新");
        setup.findViewById(R.id.avatar).performClick();
        // Picks the option whose started request is then answered with an album image.
        option(1);
        IntentForResult pick = shadowOf(setup).getNextStartedActivityForResult();
        answerWithAlbumPhoto(setup, pick, "seed-blue.png");
        tags.getChildAt(0).performClick();
        // The chosen tag's title is read back so the expected greeting uses whatever tag the
        // server returned first.
        String tag = ((TextView) tags.getChildAt(0).findViewById(R.id.tag_title)).getText().toString();
        // Clears intents queued earlier in the flow, so the first intent read after submit is one
        // that submit started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        setup.findViewById(R.id.submit_button).performClick();
        // A one-element array lets the lambda keep the intent it polls for, since a lambda cannot
        // assign a local variable.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(setup).getNextStartedActivity()) != null);
        // Building main from submit's own intent lets its extras drive the first-run state; a
        // plain start at the end gives tab 0 and no tips.
        ActivityController<MainActivity> shown = Robolectric.buildActivity(MainActivity.class, next[0]).setup();
        MainActivity main = shown.get();

        assertEquals(4, main.selectedTab);
        assertEquals(View.VISIBLE, main.guideTipViewOne.getVisibility());
        PublishQuestionFragment publish = (PublishQuestionFragment) main.requestFragment;
        // The greeting combines the city from the fix, the nickname typed above and the tag read
        // back at setup.
        assertEquals("我是来自上海市的小新，" + tag + "一枚，新人冒泡求赞!", publish.questionEdit.getText().toString());
        // The prefilled image path must be a server image URL, so the avatar reached the server
        // before main opened.
        assertTrue(publish.imagePath, publish.imagePath.startsWith(server.baseUrl() + "/img/"));

        // the title bar's question guide, open over the tips: its answer stays when the main screen resumes
        main.findViewById(R.id.actionIcon).performClick();
        IntentForResult guideStart = shadowOf(main).getNextStartedActivityForResult();
        // Main is paused and stopped while the guide is in front, and restarted below, so the
        // check proves resume does not wipe the answer.
        shown.pause().stop();
        NewQuestionGuideActivity guide = Robolectric.buildActivity(NewQuestionGuideActivity.class, guideStart.intent).setup().get();
        ListView list = guide.findViewById(R.id.listview);
        await(() -> list.getAdapter().getCount() > 0);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        IntentForResult introStart = shadowOf(guide).getNextStartedActivityForResult();
        IntroductionQuestionActivity intro = Robolectric.buildActivity(IntroductionQuestionActivity.class, introStart.intent).setup().get();
        ((EditText) intro.findViewById(R.id.edit_answer)).setText("西湖");
        intro.findViewById(R.id.btn_submit).performClick();
        // Results go back by hand, innermost first: intro to guide, then guide to main.
        shadowOf(guide).receiveResult(introStart.intent, shadowOf(intro).getResultCode(), shadowOf(intro).getResultIntent());
        shadowOf(main).receiveResult(guideStart.intent, shadowOf(guide).getResultCode(), shadowOf(guide).getResultIntent());
        shown.restart().resume();
        assertTrue(publish.questionEdit.getText().toString(), publish.questionEdit.getText().toString().contains("西湖"));

        // Tip one leads to tip two, and tip two's intro ends the guide and opens the image
        // chooser.
        main.guideTipViewOne.performClick();
        assertEquals(View.GONE, main.guideTipViewOne.getVisibility());
        assertEquals(View.VISIBLE, main.guideTipViewTwo.getVisibility());
        main.findViewById(R.id.new_user_publish_guide_2_intro).performClick();
        assertEquals(View.GONE, main.guideTipViewTwo.getVisibility());
        OptionListDialog chooser = (OptionListDialog) ShadowDialog.getLatestDialog();
        assertTrue(chooser.isShowing());
        assertEquals("选择图片来源", ((TextView) chooser.findViewById(R.id.dialog_option_list_title)).getText().toString());

        // A second start without the setup intent must open on tab 0 with no tip, and the stored
        // new-user flag must be false.
        MainActivity again = startMain();
        assertEquals(0, again.selectedTab);
        assertEquals(View.GONE, again.guideTipViewOne.getVisibility());
        assertFalse(UserPrefs.getInstance(ZZApplication.getInstance()).isNewUser());
    }
}
