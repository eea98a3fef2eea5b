/*
 * Crop screen: it decodes the image at the given path, rotates it by the matrix from BitmapUtils
 * for that file and shows it in an ImageCropView. CropConfirmListener returns the cropped path.
 * Back returns RESULT_CANCELED. The start overloads use IMAGE_CROP as the request code, so an
 * Activity or a Fragment gets the result in its own onActivityResult.
 */
package com.selnolio.zanzan.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Button;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.ui.view.ImageCropView;
import com.selnolio.zanzan.util.BitmapUtils;

public class ImageCropActivity extends NetworkStatusActivity {
    /**
     * Request code callers must match in onActivityResult.
     */
    public final static int IMAGE_CROP = 1003;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Sets an explicit cancel result so the caller can tell backing out from confirming.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    private String imagePath;
    ImageCropView cropView;
    private Button confirmButton;

    public static void start(Activity ownerActivity, String imagePath){
        if (ownerActivity!=null) {
            Intent intent = new Intent(ownerActivity, ImageCropActivity.class);
            intent.putExtra("PARAM_IMAGE_PATH", imagePath);
            ownerActivity.startActivityForResult(intent, IMAGE_CROP);
        }
    }

    public static void start(Fragment ownerFragment, String imagePath){
        if (ownerFragment!=null) {
            Intent intent = new Intent(ownerFragment.getActivity(), ImageCropActivity.class);
            intent.putExtra("PARAM_IMAGE_PATH", imagePath);
            // Launching through the fragment routes the result to the fragment's onActivityResult
            // and not only to its activity's.
            ownerFragment.startActivityForResult(intent, IMAGE_CROP);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image_crop);
        setLeftBackButton(true);


        bindViews();
        loadImage();
    }

    private void bindViews() {
        cropView=(ImageCropView)findViewById(R.id.crop_view_editable_crop);
        confirmButton=(Button)findViewById(R.id.btn_crop_confirm);
    }

    private void loadImage() {
        imagePath=getIntent().getStringExtra("PARAM_IMAGE_PATH");

        Bitmap bitmap= BitmapUtils.decodeSampledFile(imagePath, 1080, 1440000);

        // A failed decode passes null on to the crop view. Otherwise the bitmap is redrawn through
        // the rotation matrix with filtering on.
        bitmap=(bitmap == null)?
                null:
                Bitmap.createBitmap(bitmap,0,0,
                        bitmap.getWidth(),bitmap.getHeight(), BitmapUtils.getRotationMatrix(imagePath),true);
        cropView.setImageBitmap(bitmap);
        // The confirm handler is attached only after the bitmap is in place.
        confirmButton.setOnClickListener(new CropConfirmListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
