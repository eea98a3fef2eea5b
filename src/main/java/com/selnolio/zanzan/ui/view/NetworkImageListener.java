package com.selnolio.zanzan.ui.view;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.VolleyError;

/**
 * Same branches as CircleLoadingListener, without any stopLoading call.
 */
class NetworkImageListener implements ImageLoader.ImageListener {
    final NetworkImageView imageView;
    final boolean fadeIn;

    NetworkImageListener(NetworkImageView imageView, boolean fadeIn) {
        this.imageView = imageView;
        this.fadeIn = fadeIn;
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer response, boolean fromCache) {
        // Reposted with fromCache false, so the second pass cannot repost.
        if (fromCache && fadeIn) {
            // Deliver the response again later from the message queue
            imageView.post(new NetworkImageRetry(this, response));
        } else if (response.getBitmap() != null) {
            imageView.setImageBitmap(response.getBitmap());
            if (imageView.imageLoadListener != null) {
                imageView.imageLoadListener.onLoadStart();
            }
        } else if (imageView.defaultBitmap != null) {
            imageView.setImageBitmap(imageView.defaultBitmap);
        } else if (imageView.defaultImageId != 0) {
            imageView.setImageResource(imageView.defaultImageId);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    	 // The listener hears the error whether or not an error image was set.
    	 if (imageView.errorImageId != 0) {
             imageView.setImageResource(imageView.errorImageId);
         }
        if (imageView.imageLoadListener != null) {
            imageView.imageLoadListener.onLoadError(error);
        }
    }
}
