/*
 * Reacts to the detail image loading on a gallery page. When loading starts it hides the thumbnail
 * and progress bar, puts the detail view in matrix mode and attaches the close-on-click and
 * pinch/drag listeners. On error it hides the progress bar and shows a network error toast.
 */
package com.selnolio.zanzan.ui.activity;

import android.graphics.Matrix;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.ui.view.NetworkImageView;
import com.selnolio.zanzan.util.CommonUtils;

class GalleryImageLoadListener implements com.selnolio.zanzan.ui.view.ImageLoadListener {

    final NetworkImageView imageView;
    final NetworkImageView detailView;
    final ProgressBar progressBar;
    final GalleryPagerAdapter adapter;

    public GalleryImageLoadListener(GalleryPagerAdapter adapter, ProgressBar progressBar, NetworkImageView imageView, NetworkImageView detailView) {
        super();
        this.adapter = adapter;
        this.progressBar = progressBar;
        this.imageView = imageView;
        this.detailView = detailView;
    }

    @Override
    public void onLoadStart() {
        imageView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);

        // The current matrix is reapplied after the switch to MATRIX, so the image keeps its
        // current placement for ImageTouchListener to change from.
        Matrix matrix = detailView.getImageMatrix();
        detailView.setScaleType(ImageView.ScaleType.MATRIX);
        detailView.setImageMatrix(matrix);

        // Tap handling is only wired up here. Before a load starts, the adapter leaves the detail
        // view with no touch listener.
        detailView.setOnClickListener(new BackClickListener(this));
        detailView.setOnTouchListener(new ImageTouchListener(this));
    }

    @Override
    public void onLoadError(com.android.volley.VolleyError requestError) {
        progressBar.setVisibility(View.GONE);
        CommonUtils.showToastRes(adapter.activity.context, R.string.err_unknown_network, Toast.LENGTH_SHORT);
    }
}
