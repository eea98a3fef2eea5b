/*
 * Binds media-store cursor rows to ImagePickItemView cells. Each row's DATA column, the file path,
 * is stored on the cell and loaded into its image through ImageLoader. The content-observer flag
 * makes the adapter listen for changes to the cursor's data.
 */
package com.selnolio.zanzan.ui.imagepicker;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.GridView;

import com.selnolio.zanzan.image.ImageLoader;

public class ImagePickerAdapter extends CursorAdapter {

    private ImagePickerActivity activity;
    private ImageLoader imageLoader;

    public ImagePickerAdapter(ImagePickerActivity context, Cursor c, GridView gridView) {
        super(context, c, CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
        this.activity = context;
        this.imageLoader = ImageLoader.getInstance(this.activity.getApplicationContext());
    }

    public void clearCache() {
        imageLoader.clearCache();
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ImagePickItemView holder = (ImagePickItemView) view;

        // getColumnIndexOrThrow throws if the cursor lacks the DATA column, so the activity's
        // query projection must include it.
        String imagePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
        holder.setImagePath(imagePath);
        imageLoader.displayImage(imagePath, holder.getImageView());
    }

    /**
     * New cells are built here only when no recycled one is available; bindView then fills each
     * cell with its row's path.
     */
    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Create a new view
        return new ImagePickItemView(activity);
    }
}
