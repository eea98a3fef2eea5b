/*
 * Walks the label cards screen end to end. One user uploads six questions tagged with label 1 and
 * takes that label; a second user logs in, opens the nearby tab of the main screen and taps the
 * label on the first row, which must start the label screen for result with request 1011. On the
 * cards the test checks that a swipe casts a neutral vote and moves on, that voting up with a
 * comment records it and shows the split, and that a short slow drag leaves the current card in
 * place. Finally the options popup must sit under its icon and lead to report and to the question.
 */
package com.selnolio.zanzan.ui.labelcontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshMultiColumnListView;
import com.selnolio.zanzan.JobTest;
import com.selnolio.zanzan.R;
import com.selnolio.zanzan.data.FeedItem;
import com.selnolio.zanzan.ui.main.MainActivity;
import com.selnolio.zanzan.ui.main.NearbyFragment;
import com.selnolio.zanzan.ui.questiondetail.ExploreQuestionDetailActivity;
import com.selnolio.zanzan.ui.settting.FeedbackActivity;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** Job: the cards of a label: swipe to skip, vote with a comment, report, open the question. */
public class LabelContentActivityTest extends JobTest {

    /**
     * A fast horizontal swipe of dx pixels from (10, 100): down, two moves and up spread over 150
     * ms, so the release carries speed; a negative dx swipes left.
     */
    private void swipe(View view, float dx) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10 + dx / 2, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10 + dx, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 10 + dx, 100, 0));
    }

    /** Drags 30 px slowly and lets go, after the cards settle, then lets the spring-back run. */
    private void drag(View view) {
        // Two seconds of looper time first let any running card animation finish, so the drag
        // starts from rest.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves of 3 px each, 100 ms apart, cover 30 px in one second, keeping the speed
            // low.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i, MotionEvent.ACTION_MOVE, 10 + 3 * i, 100, 0));
        }
        // The release is at x 40, the last move's position, 1100 ms after down, so the finger is
        // still when it lifts.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, 40, 100, 0));
        // Another two seconds let the cards spring back before the caller checks the current card.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private String detail(String key, long pid) {
        // The question detail as the owner sees it, used to check votes and comments on the
        // server.
        return server.call(key, "/product/detail", Map.of("pid", "" + pid, "type", "0"));
    }

    @Test
    public void swipeVoteReportAndOpenQuestion() {
        String ownerKey = server.loginKey("13900000001");
        for (String title : new String[] {"第一个问题", "第二个问题", "第三个问题", "第四个问题", "第五个问题", "第六个问题"}) {
            server.call(ownerKey, "/product/upload", Map.of("title", title, "price", "0", "type", "-1", "areaid", "1",
                    "imagecount", "1", "imgurls", server.baseUrl() + "/img/seed-green.png", "tags", "1"));
        }
        // Giving the owner label 1 lets the owner's rows carry a label to tap.
        server.call(ownerKey, "/tag/addtagtouser", Map.of("tagid", "1"));
        login("13900000002");

        // the nearby tab: a tap on the author's label of a row opens its cards for request 1011
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MainActivity.start(host, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        main.findViewById(R.id.activity_main_navbar_explore).performClick();
        await(() -> main.getFragmentManager().findFragmentById(R.id.activity_main_fragment_container) instanceof NearbyFragment);
        ListView list = ((PullToRefreshMultiColumnListView) main.getFragmentManager()
                .findFragmentById(R.id.activity_main_fragment_container).getView().findViewById(R.id.refresh_list)).getRefreshableView();
        // All six uploads must be in the list before the first row's label is looked up.
        await(() -> list.getAdapter().getCount() == list.getHeaderViewsCount() + 6);
        TextView label = list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.tag_text);
        await(() -> label.getVisibility() == View.VISIBLE);
        label.performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1011, started.requestCode);
        LabelContentActivity screen = Robolectric.buildActivity(LabelContentActivity.class, started.intent).setup().get();
        // The label screen loads the six questions as its card list.
        await(() -> screen.questionList.size() == 6);
        assertEquals("运动达人", ((TextView) screen.findViewById(R.id.mainTitle)).getText().toString());
        assertEquals(View.VISIBLE, screen.contentContainer.getVisibility());

        // swipe the first card away: a neutral vote, then the next card
        FeedItem first = screen.currentQuestion;
        // A 250 px swipe to the right skips the card, which the server records as a neutral vote.
        swipe(screen.findViewById(R.id.label_content_card_panel), 250);
        await(() -> detail(ownerKey, first.id).contains("\"neutral\":1"));
        assertTrue(screen.currentQuestion != first);

        // vote up with a comment: the result bar shows the new split, then the next card comes
        FeedItem second = screen.currentQuestion;
        screen.commentEntry.performClick();
        screen.commentInput.setText("好问题");
        screen.findViewById(R.id.label_content_up).performClick();
        await(() -> screen.currentQuestion != second);
        assertTrue(detail(ownerKey, second.id).contains("好问题"));
        // The only vote on this question is up, so the up share is 100.
        assertEquals("100", ((TextView) screen.findViewById(R.id.label_content_up_percent)).getText().toString());

        // a short slow drag springs the cards back; the card a slide brought in, moved aside by a vote,
        // moves no card again: first after the slide back above, then after a slide forward
        View panel = screen.findViewById(R.id.label_content_card_panel);
        FeedItem third = screen.currentQuestion;
        drag(panel);
        // Identity check: the drag must not replace the current card.
        assertTrue(screen.currentQuestion == third);
        // A leftward swipe brings the next card in.
        swipe(panel, -250);
        await(() -> screen.currentQuestion != third);
        FeedItem fourth = screen.currentQuestion;
        screen.findViewById(R.id.label_content_up).performClick();
        await(() -> screen.currentQuestion != fourth);
        FeedItem fifth = screen.currentQuestion;
        drag(panel);
        assertTrue(screen.currentQuestion == fifth);

        // report, then open the question, from the options popup, which opens under the options icon
        View icon = screen.findViewById(R.id.actionIcon);
        icon.performClick();
        int[] iconAt = new int[2];
        icon.getLocationOnScreen(iconAt);
        // with RIGHT gravity the popup's x counts from the right edge of the screen
        int popupRight = screen.getResources().getDisplayMetrics().widthPixels
                - ((WindowManager.LayoutParams) screen.popupWindow.getContentView().getRootView().getLayoutParams()).x;
        // The popup's right edge must lie past the icon's left edge and no further than its right
        // edge; on a 1080 px wide screen with x 40 that edge is at 1080 - 40 = 1040.
        assertTrue(popupRight + " " + iconAt[0], popupRight > iconAt[0] && popupRight <= iconAt[0] + icon.getWidth());
        screen.popupWindow.getContentView().findViewById(R.id.menu_item_report).performClick();
        // Report opens the feedback screen.
        assertEquals(FeedbackActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The popup is opened again before the second choice.
        screen.findViewById(R.id.actionIcon).performClick();
        screen.popupWindow.getContentView().findViewById(R.id.menu_item_question).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(ExploreQuestionDetailActivity.class.getName(), open.getComponent().getClassName());
        // The opened question is the card now in front.
        assertEquals(screen.currentQuestion.id, open.getLongExtra("QUESTION_PID", 0));
    }
}
