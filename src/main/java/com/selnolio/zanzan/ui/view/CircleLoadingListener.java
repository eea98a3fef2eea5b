package com.selnolio.zanzan.ui.view;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.VolleyError;

/**
 * Shows the loaded bitmap, a default image or an error image. It calls stopLoading only on a
 * non-null getBitmap() or on error.
 */
class CircleLoadingListener implements ImageLoader.ImageListener {
    final CircleLoadingNetworkImageView view;
    final boolean fadeIn;

    CircleLoadingListener(CircleLoadingNetworkImageView view, boolean fadeIn) {
        this.view = view;
        this.fadeIn = fadeIn;
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer response, boolean fromCache) {
        // Reposted with fromCache false, so the second pass takes the other branches and never
        // reposts.
        if (fromCache && fadeIn) {
            // Deliver the response again later from the message queue
            view.post(new CircleLoadingRetry(this, response));
        } else if (response.getBitmap() != null) {
            view.setImageBitmap(response.getBitmap());
            // onLoadStart fires after the bitmap is already set.
            if (view.imageLoadListener != null) {
                view.imageLoadListener.onLoadStart();
            }
            view.stopLoading();
        } else if (view.defaultBitmap != null) {
            view.setImageBitmap(view.defaultBitmap);
        } else if (view.defaultImageId != 0) {
            view.setImageResource(view.defaultImageId);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    	 // The listener hears the error whether or not an error image was set.
    	 if (view.errorImageId != 0) {
             view.setImageResource(view.errorImageId);
         }
        if (view.imageLoadListener != null) {
            view.imageLoadListener.onLoadError(error);
        }
        view.stopLoading();
    }
}
