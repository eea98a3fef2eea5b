/*
 * Square grid cell for the image picker: a frame inflated from a layout that stacks an image over
 * a mask overlay and remembers the file path of the image it shows, so a click handler can read it
 * back. Its side length follows the width the parent measures.
 */
package com.selnolio.zanzan.ui.imagepicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.selnolio.zanzan.R;

public class ImagePickItemView extends FrameLayout {

    private ImageView imageView;
    private View maskView;
    private String imagePath;
    private Context context;

    public ImagePickItemView(Context context) {
        super(context);
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, the layout's children become children of this frame, which is
        // why bindViews can find them with findViewById on this view.
        inflater.inflate(R.layout.image_pick_item_view, this, true);

        bindViews();
    }

    private void bindViews () {
        imageView = (ImageView) findViewById(R.id.image_view);
        maskView = findViewById(R.id.mask_view);
    }

    public String getImagePath() {
        return imagePath;
    }

    public ImageView getImageView () {
        return imageView;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the width the parent allowed and forces this view, the mask and the image to that
        // square size; e.g. a 240 px wide column gives a 240 x 240 cell whatever height was
        // offered.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        ViewGroup.LayoutParams params = maskView.getLayoutParams();
        params.height = width;
        params.width = width;

        maskView.setLayoutParams(params);
        // The mask's LayoutParams object is also set on the image, so both views share one params
        // instance.
        imageView.setLayoutParams(params);

        setMeasuredDimension(width, width);
    }

    public void setImageBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImageResid(int resid) {
        imageView.setImageResource(resid);
    }

    public void setImageUri(Uri uri) {
        imageView.setImageURI(uri);
    }

    public void setMask(boolean visible) {
        // INVISIBLE keeps the mask's space in the layout, unlike GONE.
        maskView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
