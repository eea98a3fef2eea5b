package com.selnolio.zanzan.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.UserPrefs;
import com.selnolio.zanzan.ZZApplication;
import com.selnolio.zanzan.ui.OptionListDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job: the new-user guide tips on the main screen, ending in the publish image chooser. */
public class NewUserGuideTest extends MainTestBase {
    @Test
    public void tipsLeadToTheImageChooser() {
        server.seedDemo();
        login("13800000001");
        UserPrefs prefs = UserPrefs.getInstance(ZZApplication.getInstance());
        prefs.setNewUser(true);
        prefs.setNewUserGuideShown(false);
        MainActivity main = startMain();
        assertEquals(4, main.selectedTab);
        PublishQuestionFragment publish = (PublishQuestionFragment) main.requestFragment;
        assertTrue(publish.questionEdit.getText().toString().startsWith("我是来自北京的小明，"));
        assertEquals(server.baseUrl() + "/img/seed-blue.png", publish.imagePath);

        main.guideTipViewOne.performClick();
        assertEquals(View.GONE, main.guideTipViewOne.getVisibility());
        assertEquals(View.VISIBLE, main.guideTipViewTwo.getVisibility());
        main.findViewById(R.id.new_user_publish_guide_2_intro).performClick();
        assertEquals(View.GONE, main.guideTipViewTwo.getVisibility());
        assertFalse(prefs.isNewUser());
        assertTrue(prefs.isNewUserGuideShown());
        OptionListDialog chooser = (OptionListDialog) ShadowDialog.getLatestDialog();
        assertTrue(chooser.isShowing());
        assertEquals("选择图片来源", ((TextView) chooser.findViewById(R.id.dialog_option_list_title)).getText().toString());
    }
}
