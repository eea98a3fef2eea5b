/*
 * Checks that each image source of the publish-question screen (web search, camera and album) ends
 * in a cropped image stored as the fragment's imagePath. Each step taps the chooser, takes the
 * for-result intent the main screen starts and builds the source screen from it. It then runs the
 * crop screen and hands each result back to whoever started it. Album supplies the album picker
 * from a fixed cursor by answering media-store queries. main and publish are reassigned when the
 * main screen is recreated, so the helpers always act on the current instances.
 */
package com.selnolio.zanzan.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.selnolio.zanzan.R;
import com.selnolio.zanzan.ui.activity.ImageCropActivity;
import com.selnolio.zanzan.ui.imagepicker.ImagePickItemView;
import com.selnolio.zanzan.ui.imagepicker.ImagePickerActivity;
import com.selnolio.zanzan.ui.imagesearch.ImageSearchActivity;
import com.selnolio.zanzan.util.CommonUtils;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** Job: choose the question's image by web search, camera or album, each cropped. */
public class ImageChooserTest extends MainTestBase {
    private MainActivity main;
    private PublishQuestionFragment publish;

    /** Opens the chooser and takes entry index; returns what it started. */
    private IntentForResult choose(int index, int requestCode) {
        publish.rootView.findViewById(R.id.photo_view).performClick();
        option(index);
        // The fragment's start is recorded on the host activity's shadow, and its request code
        // must match the one expected for this entry.
        IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        return started;
    }

    /** Crops what starter asked to crop and hands the result back to it. */
    private void crop(Activity starter, IntentForResult crop) {
        ImageCropActivity cropper = Robolectric.buildActivity(ImageCropActivity.class, crop.intent).setup().get();
        cropper.findViewById(R.id.btn_crop_confirm).performClick();
        // The result is delivered to starter under the crop intent, so starter can match it to its
        // own crop request.
        shadowOf(starter).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
    }

    @Test
    public void searchCameraAndAlbumEachGiveTheCover() throws Exception {
        server.seedDemo();
        login("13800000002");
        // The controller is built by hand rather than through startMain, because the camera step
        // needs it to recreate the main screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MainActivity.start(host, false);
        Intent mainIntent = shadowOf(host).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ActivityController<MainActivity> shown = Robolectric.buildActivity(MainActivity.class, mainIntent).setup();
        main = shown.get();
        main.findViewById(R.id.activity_main_navbar_publish).performClick();
        // choose looks up the photo view in the fragment's root view, so the wait holds until the
        // publish fragment exists and has built that view.
        await(() -> main.requestFragment != null && ((PublishQuestionFragment) main.requestFragment).rootView != null);
        publish = (PublishQuestionFragment) main.requestFragment;

        // web search: a result is downloaded with the Referer its host wants, then cropped
        server.setRefererRequired(true);
        IntentForResult search = choose(0, 1010);
        ImageSearchActivity searcher = Robolectric.buildActivity(ImageSearchActivity.class, search.intent).setup().get();
        ((EditText) searcher.findViewById(R.id.search_text_input)).setText("爬山");
        searcher.findViewById(R.id.search_button).performClick();
        // The pull-to-refresh wrapper holds the actual GridView that the adapter and clicks go
        // through.
        GridView grid = ((PullToRefreshGridView) searcher.findViewById(R.id.grid_view)).getRefreshableView();
        await(() -> grid.getAdapter().getCount() == 1);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        // The crop start arrives only after the chosen picture is fetched; peek waits for it
        // without taking it off the queue.
        await(() -> shadowOf(searcher).peekNextStartedActivityForResult() != null);
        crop(searcher, shadowOf(searcher).getNextStartedActivityForResult());
        // The search screen's own result code and data go back to main as the answer to the search
        // request.
        shadowOf(main).receiveResult(search.intent, shadowOf(searcher).getResultCode(), shadowOf(searcher).getResultIntent());
        String fromSearch = publish.imagePath;
        assertNotNull(fromSearch);
        server.setRefererRequired(false);

        // camera: the photo is written behind the uri it was given, also when the main screen is made
        // again from its saved state meanwhile, as after the process was killed
        IntentForResult capture = choose(1, 1000);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The file is written before the recreate, the way a camera app writes while the main
        // screen is in the background.
        File shot = new File(CommonUtils.getPathFromUri(main, publish.cameraUri));
        shot.getParentFile().mkdirs();
        Files.write(shot.toPath(), server.image("seed-pink.png"));
        // recreate builds a new activity with new fragments from saved state, so the fragment that
        // kept cameraUri must be found again.
        main = shown.recreate().get();
        for (Fragment f : main.getFragmentManager().getFragments()) {
            if (f instanceof PublishQuestionFragment) {
                publish = (PublishQuestionFragment) f;
            }
        }
        // An empty intent stands as the camera's data; the screen must work from the uri it kept
        // across the recreate.
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        crop(main, shadowOf(main).getNextStartedActivityForResult());
        String fromCamera = publish.imagePath;
        assertNotEquals(fromSearch, fromCamera);

        // album: a tap on the picture the media store lists crops it; leaving closes the list
        IntentForResult pick = choose(2, 1001);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Files.write(photo.toPath(), server.image("seed-blue.png"));
        // This one-row cursor holds an id and a file path. Registering Album under
        // MediaStore.AUTHORITY routes the picker's media-store queries to it.
        Album.listed = new MatrixCursor(new String[] {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA});
        Album.listed.addRow(new Object[] {1, photo.getPath()});
        Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
        ActivityController<ImagePickerActivity> pickerScreen =
                Robolectric.buildActivity(ImagePickerActivity.class, pick.intent).setup();
        ImagePickerActivity picker = pickerScreen.get();
        GridView cells = picker.findViewById(R.id.grid_view);
        View cell = cells.getAdapter().getView(0, null, cells);
        assertEquals(photo.getPath(), ((ImagePickItemView) cell).getImagePath());
        cells.getOnItemClickListener().onItemClick(cells, cell, 0, 0);
        crop(picker, shadowOf(picker).getNextStartedActivityForResult());
        shadowOf(main).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertNotEquals(fromCamera, publish.imagePath);
        assertNotNull(publish.imagePath);
        // Destroying the picker must close the cursor it was given.
        pickerScreen.pause().stop().destroy();
        assertTrue(Album.listed.isClosed());
    }

    @Test
    public void aFailedSearchEndsTheSpinner() {
        server.seedDemo();
        login("13800000002");
        main = startMain();
        main.findViewById(R.id.activity_main_navbar_publish).performClick();
        await(() -> main.requestFragment != null && ((PublishQuestionFragment) main.requestFragment).rootView != null);
        publish = (PublishQuestionFragment) main.requestFragment;
        ImageSearchActivity searcher = Robolectric.buildActivity(ImageSearchActivity.class, choose(0, 1010).intent)
                .setup().get();
        GridView grid = ((PullToRefreshGridView) searcher.findViewById(R.id.grid_view)).getRefreshableView();
        TextView message = grid.getEmptyView().findViewById(R.id.empty_message);
        // With the server stopped the search fails. The screen must then hide its progress bar,
        // keep the grid visible and show the empty message naming the query.
        server.stop(); // no network
        ((EditText) searcher.findViewById(R.id.search_text_input)).setText("爬山");
        searcher.findViewById(R.id.search_button).performClick();
        await(() -> message.getText().toString().contains("爬山"));
        assertEquals(View.GONE, searcher.findViewById(R.id.progress_bar).getVisibility());
        assertEquals(View.VISIBLE, searcher.findViewById(R.id.grid_view).getVisibility());
        assertTrue(message.isShown());
    }

    /** Stands in for the device's media store: lists the pictures of {@link #listed}. */
    public static class Album extends ContentProvider {
        /**
         * Static and shared across instances: the test sets it before the picker queries, then
         * checks afterwards that it was closed.
         */
        static MatrixCursor listed;

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query gets listed back, whatever uri, projection, selection or order is asked.
            return listed;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes change nothing: insert returns no uri, and delete and update report zero
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
