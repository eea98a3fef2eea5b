/*
 * Publishes a question from the publish tab. The test waits for the fragment to resolve the fix to
 * province 9 and picks an album image through the photo view's option dialog. It then checks the
 * remaining-character counter and the submit button at and under the 50-character limit. Last, it
 * submits and confirms through the server API that the question is listed in area 9 with an image
 * URL.
 */
package com.selnolio.zanzan.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.selnolio.zanzan.R;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** Job: publish a question with one image and up to 50 characters, in the province of the fix. */
public class PublishQuestionTest extends MainTestBase {
    @Test
    public void publishesAndShowsSuccess() throws Exception {
        server.seedDemo();
        String key = server.loginKey("13800000002");
        login("13800000002");
        LocationClient.setLocation(new BDLocation(31.23, 121.47));
        MainActivity main = startMain();
        main.findViewById(R.id.activity_main_navbar_publish).performClick();
        // provinceCode is set asynchronously from the fix, and the final server query reads area
        // 9, so the wait makes sure the code is in place before submit.
        await(() -> main.requestFragment != null && ((PublishQuestionFragment) main.requestFragment).provinceCode == 9);
        PublishQuestionFragment publish = (PublishQuestionFragment) main.requestFragment;

        // the album hands back one picture
        publish.rootView.findViewById(R.id.photo_view).performClick();
        option(2);
        IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        // Pins the request code of the album pick, which answerWithAlbumPhoto then answers.
        assertEquals(1001, pick.requestCode);
        answerWithAlbumPhoto(main, pick, "seed-blue.png");

        publish.questionEdit.setText("好".repeat(51));
        // The counter shows the characters left: 51 against a limit of 50 gives -1, and submit is
        // disabled. Below, 8 characters give 50 - 8 = 42.
        assertEquals("-1", publish.countView.getText().toString());
        assertFalse(publish.submitButton.isEnabled());
        publish.questionEdit.setText("这件衣服好看吗？");
        assertEquals("42", publish.countView.getText().toString());
        publish.submitButton.performClick();
        await(() -> publish.successView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, publish.formView.getVisibility());
        // The result is checked on the server, not just in the success view.
        String mine = server.call(key, "/product/getproductbyarea", Map.of("areaid", "9", "number", "20"));
        assertTrue(mine, mine.contains("这件衣服好看吗？") && mine.contains("/img/"));
    }
}
