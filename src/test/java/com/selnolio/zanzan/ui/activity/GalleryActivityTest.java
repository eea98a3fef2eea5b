/*
 * Follows a question's cover into the full-screen gallery and exercises its gestures. The test
 * uploads a question through the server, opens its detail screen via the start helper, clicks the
 * cover once it has a listener, and builds the gallery from the launched intent. It then waits for
 * the large image, checks that pinching scales the image matrix relative to the fitted scale, with
 * a first pinch whose fingers land too close doing nothing, and that a plain tap finishes the
 * activity. twoFingers builds the two-pointer events both pinches use.
 */
package com.selnolio.zanzan.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.selnolio.zanzan.JobTest;
import com.selnolio.zanzan.R;
import com.selnolio.zanzan.ui.questiondetail.QuestionDetailActivity;

import java.time.Duration;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job: a question's cover opens the full-screen gallery; pinch zooms, a tap closes it. */
public class GalleryActivityTest extends JobTest {

    /**
     * Builds a two-pointer event with finger 0 at (100, 100) and finger 1 spread pixels to its
     * right, with down and event time both t; the ids are 0 and 1 because the first
     * PointerProperties keeps its default id.
     */
    private static MotionEvent twoFingers(long t, int action, float spread) {
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = 100;
        coords[0].y = 100;
        coords[1].x = 100 + spread;
        coords[1].y = 100;
        // The trailing arguments are meta and button state 0, x and y precision 1, and device id,
        // edge flags, source and flags all 0.
        return MotionEvent.obtain(t, t, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void coverOpensGalleryThatZoomsAndCloses() {
        login("13900000001");
        String json = server.call(server.loginKey("13900000001"), "/product/upload", Map.of("title", "好看吗？", "price", "0",
                "type", "-1", "areaid", "1", "imagecount", "1", "imgurls", server.baseUrl() + "/img/seed-green.png", "tags", "1"));
        // The upload answer is JSON text; the first pid field holds the new question's id, which
        // the detail screen needs.
        Matcher pid = Pattern.compile("\"pid\":(\\d+)").matcher(json);
        assertTrue(json, pid.find());

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        QuestionDetailActivity.start(host, Long.parseLong(pid.group(1)));
        QuestionDetailActivity detail = Robolectric.buildActivity(QuestionDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        View cover = detail.findViewById(R.id.mine_question_cover);
        // Clicking before a listener is set would start nothing, so the test waits for one.
        await(() -> cover.hasOnClickListeners());
        cover.performClick();
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(server.baseUrl() + "/img/seed-green.png", started.getStringArrayListExtra("param_urls").get(0));

        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, started).setup().get();
        // With a single URL in param_urls the page indicator must stay hidden.
        assertEquals(View.GONE, gallery.findViewById(R.id.gallery_indicator).getVisibility());
        // the thumbnail gives way once the large image has loaded (Volley's image loader hands
        // answers over 100 ms later, so the clock moves on while waiting)
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View thumb = gallery.findViewById(R.id.item_gallery_image_thumb);
            return thumb != null && thumb.getVisibility() == View.GONE;
        });
        View image = gallery.findViewById(R.id.item_gallery_image_detail);

        float[] values = new float[9];
        new Matrix(((android.widget.ImageView) image).getImageMatrix()).getValues(values);
        // The scale after fitting the image to the view is the base that the pinch result is
        // compared to.
        float fit = values[Matrix.MSCALE_X];
        long t = SystemClock.uptimeMillis();
        // a second finger landing next to the first starts no zoom
        image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // The pointer index shift puts index 1 into the action, marking the second finger as the
        // one going down; here it lands only 5 px from the first.
        image.dispatchTouchEvent(twoFingers(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 5));
        // Were this 5 to 200 px spread to zoom, the scale would end far above 2 * fit, so the
        // final assertion also covers this step.
        image.dispatchTouchEvent(twoFingers(t, MotionEvent.ACTION_MOVE, 200));
        // Lifting the finger ends the first gesture, so the next down starts a fresh one.
        image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 100, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        image.dispatchTouchEvent(twoFingers(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100));
        image.dispatchTouchEvent(twoFingers(t, MotionEvent.ACTION_MOVE, 200));
        new Matrix(((android.widget.ImageView) image).getImageMatrix()).getValues(values);
        // fingers 100 px apart spreading to 200 px: twice the fitted scale
        assertEquals(2 * fit, values[Matrix.MSCALE_X], 0.01f);

        // A click on the image is the tap that closes the gallery; isFinishing shows finish was
        // called.
        image.performClick();
        assertTrue(gallery.isFinishing());
    }
}
