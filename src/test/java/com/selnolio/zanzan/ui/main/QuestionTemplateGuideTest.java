/*
 * Runs the question-template guide twice from the publish tab's action icon, for template rows 0
 * and 1. Each pass builds the guide and introduction activities from their started intents and
 * feeds their results back by hand. The publish text must then hold that pass's answer, with no
 * {answer} placeholder left. Stopping the server afterwards checks the guide's empty message when
 * loading fails.
 */
package com.selnolio.zanzan.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.ui.main.newquestionguide.IntroductionQuestionActivity;
import com.selnolio.zanzan.ui.main.newquestionguide.NewQuestionGuideActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** Job: the question-template guide — pick a template, answer it, and the question is prefilled. */
public class QuestionTemplateGuideTest extends MainTestBase {
    @Test
    public void answeredTemplateFillsTheQuestion() {
        login("13800000003");
        MainActivity main = startMain();
        main.findViewById(R.id.activity_main_navbar_publish).performClick();
        // A non-null rootView means the fragment has made its view, so questionEdit exists when
        // results arrive.
        await(() -> main.requestFragment != null && ((PublishQuestionFragment) main.requestFragment).rootView != null);
        // Declared outside the loop so the last guide intent can start the guide again after the
        // server stops.
        IntentForResult guideStart = null;
        for (int row = 0; row < 2; row++) {
            main.findViewById(R.id.actionIcon).performClick();
            guideStart = shadowOf(main).getNextStartedActivityForResult();
            // Pins the request codes that main and the guide use to start the next screen.
            assertEquals(1012, guideStart.requestCode);

            NewQuestionGuideActivity guide = Robolectric.buildActivity(NewQuestionGuideActivity.class, guideStart.intent).setup().get();
            ListView list = guide.findViewById(R.id.listview);
            // More than one child means rows 0 and 1 are both laid out, so getChildAt(row) is
            // valid on both passes.
            await(() -> list.getChildCount() > 1);
            View shown = list.getChildAt(row);
            assertTrue(shown.isShown());
            list.performItemClick(shown, row, row);
            IntentForResult introStart = shadowOf(guide).getNextStartedActivityForResult();
            assertEquals(1013, introStart.requestCode);
            IntroductionQuestionActivity intro = Robolectric.buildActivity(IntroductionQuestionActivity.class, introStart.intent).setup().get();
            String question = ((TextView) intro.findViewById(R.id.txt_question)).getText().toString();
            ((EditText) intro.findViewById(R.id.edit_answer)).setText("西湖" + row);
            intro.findViewById(R.id.btn_submit).performClick();

            // Results go back innermost first: intro to guide, then guide to main.
            shadowOf(guide).receiveResult(introStart.intent, shadowOf(intro).getResultCode(), shadowOf(intro).getResultIntent());
            shadowOf(main).receiveResult(guideStart.intent, shadowOf(guide).getResultCode(), shadowOf(guide).getResultIntent());
            String text = ((PublishQuestionFragment) main.requestFragment).questionEdit.getText().toString();
            // The intro must show a template question, and the answer must replace the placeholder
            // in the publish text.
            assertEquals(text, true, text.contains("西湖" + row) && !text.contains("{answer}") && question.startsWith("你最赞的"));
        }

        // with the server out of reach the guide shows its empty message
        server.stop();
        NewQuestionGuideActivity failed = Robolectric.buildActivity(NewQuestionGuideActivity.class, guideStart.intent).setup().get();
        ListView none = failed.findViewById(R.id.listview);
        // The list is made visible even when loading fails, so the wait is followed by a check of
        // the empty text.
        await(() -> none.getVisibility() == View.VISIBLE);
        TextView empty = failed.findViewById(R.id.text);
        assertEquals("没有新的问题了！", empty.getText().toString());
        assertTrue(empty.isShown());
    }
}
