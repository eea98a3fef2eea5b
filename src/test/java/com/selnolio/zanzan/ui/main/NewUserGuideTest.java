package com.selnolio.zanzan.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.selnolio.zanzan.R;
import com.selnolio.zanzan.UserPrefs;
import com.selnolio.zanzan.ZZApplication;
import com.selnolio.zanzan.ui.OptionListDialog;
import com.selnolio.zanzan.ui.login.NewUserProfileActivity;


import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/** Job: a new user's setup opens the main screen with the guide tips, ending in the publish image chooser. */
public class NewUserGuideTest extends MainTestBase {
    @After
    public void noFix() {
        LocationClient.setLocation(null);
    }

    @Test
    public void setupLeadsThroughTheTipsToTheImageChooser() throws Exception {
        LocationClient.setLocation(new BDLocation(31.23, 121.47));
        login("13900000030");
        Activity setup = Robolectric.buildActivity(NewUserProfileActivity.class, started).setup().get();
        ViewGroup tags = setup.findViewById(R.id.profile_tags);
        await(() -> tags.getChildCount() > 0);
        ((TextView) setup.findViewById(R.id.nickname_input)).setText("小新");
        setup.findViewById(R.id.avatar).performClick();
        option(1);
        IntentForResult pick = shadowOf(setup).getNextStartedActivityForResult();
        answerWithAlbumPhoto(setup, pick, "seed-blue.png");
        tags.getChildAt(0).performClick();
        String tag = ((TextView) tags.getChildAt(0).findViewById(R.id.tag_title)).getText().toString();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        setup.findViewById(R.id.submit_button).performClick();
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(setup).getNextStartedActivity()) != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();

        assertEquals(4, main.selectedTab);
        assertEquals(View.VISIBLE, main.guideTipViewOne.getVisibility());
        PublishQuestionFragment publish = (PublishQuestionFragment) main.requestFragment;
        assertEquals("我是来自上海市的小新，" + tag + "一枚，新人冒泡求赞!", publish.questionEdit.getText().toString());
        assertTrue(publish.imagePath, publish.imagePath.startsWith(server.baseUrl() + "/img/"));

        main.guideTipViewOne.performClick();
        assertEquals(View.GONE, main.guideTipViewOne.getVisibility());
        assertEquals(View.VISIBLE, main.guideTipViewTwo.getVisibility());
        main.findViewById(R.id.new_user_publish_guide_2_intro).performClick();
        assertEquals(View.GONE, main.guideTipViewTwo.getVisibility());
        OptionListDialog chooser = (OptionListDialog) ShadowDialog.getLatestDialog();
        assertTrue(chooser.isShowing());
        assertEquals("选择图片来源", ((TextView) chooser.findViewById(R.id.dialog_option_list_title)).getText().toString());

        MainActivity again = startMain();
        assertEquals(0, again.selectedTab);
        assertEquals(View.GONE, again.guideTipViewOne.getVisibility());
        assertFalse(UserPrefs.getInstance(ZZApplication.getInstance()).isNewUser());
    }
}
