/*
 * Lets the user pick one photo from the device's media store and returns it after cropping.
 * onCreate queries image ids and file paths and feeds the cursor to ImagePickerAdapter for the
 * grid. A tap goes through PickerItemClickListener to the crop screen, and the cropped path that
 * comes back in onActivityResult is wrapped in a one-element list and returned as this activity's
 * result.
 */
package com.selnolio.zanzan.ui.imagepicker;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.GridView;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.ui.activity.ImageCropActivity;
import com.selnolio.zanzan.ui.activity.NetworkStatusActivity;

import java.util.ArrayList;

public class ImagePickerActivity extends NetworkStatusActivity {

    private final int maxCount = 100;

    private ImagePickerAdapter adapter;
    private GridView gridView;
    /**
     * Kept across recreation through onSaveInstanceState and onRestoreInstanceState under the same
     * key.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Defaults to 9 and is replaced by the IMAGE_PICK_LIMIT extra in onCreate.
     */
    private int limit = 9;

    /**
     * Starts the picker with request code 1001, so the caller's onActivityResult should match 1001
     * and read the IMAGE_PICK_REQUEST_RESULT list; a null activity does nothing.
     */
    public static void launch(Activity activity, int limit) {
        if (activity != null) {
            Intent intent = new Intent(activity, ImagePickerActivity.class);
            intent.putExtra("IMAGE_PICK_LIMIT" ,limit);
            activity.startActivityForResult(intent, 1001);
        }
    }

    /**
     * Same as launch, but the result goes to the fragment's onActivityResult.
     */
    public static void launchFromFragment(Fragment fragment, int limit) {
        if (fragment != null) {
            Intent intent = new Intent(fragment.getActivity(), ImagePickerActivity.class);
            intent.putExtra("IMAGE_PICK_LIMIT" ,limit);
            fragment.startActivityForResult(intent, 1001);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful crop that returns data ends the picker; a cancelled crop leaves the
        // user on the grid.
        if (requestCode == ImageCropActivity.IMAGE_CROP
                && resultCode == Activity.RESULT_OK && data != null) {
            String resultPath = data.getStringExtra("IMAGE_CROP_REQUEST_RESULT");
            Intent intent = new Intent();
            ArrayList<String> result = new ArrayList<String>();
            // The result is always a list holding exactly one path.
            result.add(resultPath);
            intent.putStringArrayListExtra("IMAGE_PICK_REQUEST_RESULT", result);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Gives the caller RESULT_CANCELED with no data.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_picker);
        setLeftBackButton(true);
        setTitleRes(R.string.title_activity_image_picker);

        // If the caller sent no limit extra, the default of 9 stays.
        limit = getIntent().getIntExtra("IMAGE_PICK_LIMIT" ,limit);

        gridView = (GridView) findViewById(R.id.grid_view);
        String[] projection = new String[]{
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, //Uri
                projection, //Which columns to return
                null,       //WHERE clause; which rows to return (all rows)
                null,       //WHERE clause selection arguments (none)
                MediaStore.Images.Media._ID + " DESC"); //Order-by clause (newest first)
        // The adapter keeps the cursor; onDestroy hands it back through changeCursor(null).
        adapter = new ImagePickerAdapter(this, cursor, gridView);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new PickerItemClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            // Closes the media-store cursor and drops its content observer.
            adapter.changeCursor(null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adapter != null) {
            // Clears the adapter's ImageLoader cache whenever the picker leaves the foreground.
            adapter.clearCache();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        selectedPaths = savedInstanceState.getStringArrayList("SAVE_SELECTED_IMAGE_PATH_LIST");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The list is put into the bundle before the superclass saves its own state.
        outState.putStringArrayList("SAVE_SELECTED_IMAGE_PATH_LIST", selectedPaths);

        super.onSaveInstanceState(outState);
    }
}
