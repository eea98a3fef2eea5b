/*
 * Keeps one Volley image loader for the app behind a lazily created singleton. init builds a
 * RefererImageLoader on the RequestQueueHolder queue, with a byte-sized LruCache of an eighth of
 * the heap, and getImageLoader builds it on first use if needed. RefererImageLoader overrides
 * Volley's request factory, so a Referer registered for a URL through setReferer is added to that
 * URL's request headers. A registered referer stays until setReferer removes it.
 */
package com.selnolio.zanzan.image;

import android.graphics.Bitmap;
import android.util.LruCache;
import android.widget.ImageView.ScaleType;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageRequest;
import com.selnolio.zanzan.RequestQueueHolder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the one Volley ImageLoader of the app. It sends its requests through the
 * RequestQueueHolder queue and keeps decoded bitmaps in memory, up to an eighth of the heap.
 */
public class ImageLoaderHolder {

    private static ImageLoaderHolder instance;

    /**
     * Read and written only inside synchronized methods, so two threads never build two loaders at
     * once.
     */
    private RefererImageLoader imageLoader;

    private ImageLoaderHolder() {
    }

    public static synchronized ImageLoaderHolder getInstance() {
        if (instance == null) {
            instance = new ImageLoaderHolder();
        }
        return instance;
    }

    /**
     * Builds a new loader with an empty cache. RequestQueueHolder.init must have run;
     * ZZApplication.onCreate calls both in that order.
     */
    public synchronized void init() {
        // Same sizing as the file thumbnail cache in ImageLoader, but a separate cache, so the two
        // together can take up to a quarter of the heap.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);
        // Calling init again replaces the loader and its cached bitmaps; callers still holding the
        // old loader keep using it.
        imageLoader = new RefererImageLoader(new BitmapCache(cacheSize));
    }

    /**
     * Builds the loader on first use if init has not run yet.
     */
    public synchronized ImageLoader getImageLoader() {
        if (imageLoader == null) {
            init();
        }
        return imageLoader;
    }

    /**
     * Same loader as getImageLoader; the gallery asks for it under this name.
     */
    public ImageLoader getImageListener() {
        return getImageLoader();
    }

    /**
     * Memory cache keyed by Volley's cache key, sized in bytes.
     */
    static class BitmapCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

        BitmapCache(int maxBytes) {
            super(maxBytes);
        }

        @Override
        protected int sizeOf(String key, Bitmap value) {
            // Counts bytes: a 100x100 RGB_565 bitmap is 200 bytes per row times 100 rows, which is
            // 20000.
            return value.getRowBytes() * value.getHeight();
        }

        @Override
        public Bitmap getBitmap(String url) {
            return get(url);
        }

        @Override
        public void putBitmap(String url, Bitmap bitmap) {
            put(url, bitmap);
        }
    }

    /**
     * Loader whose image requests can carry a Referer header, for hosts that refuse images
     * linked from elsewhere. The referer is registered per request URL before the load starts.
     */
    public static class RefererImageLoader extends ImageLoader {

        /**
         * Keyed by the exact request URL. Entries are removed only through setReferer with an
         * empty referer, never by a finished load. The concurrent map lets setReferer and
         * makeImageRequest use it from different threads without a lock.
         */
        private final Map<String, String> referers = new ConcurrentHashMap<String, String>();

        RefererImageLoader(ImageCache cache) {
            super(RequestQueueHolder.getRequestQueue(), cache);
        }

        /**
         * A referer without a scheme gets "http://" in front. Null removes it.
         */
        public void setReferer(String requestUrl, String referer) {
            // A null URL is ignored; a ConcurrentHashMap rejects null keys with a
            // NullPointerException.
            if (requestUrl == null) {
                return;
            }
            if (referer == null || referer.length() == 0) {
                referers.remove(requestUrl);
            } else {
                referers.put(requestUrl, referer.contains("://") ? referer : "http://" + referer);
            }
        }

        @Override
        protected Request<Bitmap> makeImageRequest(String requestUrl, int maxWidth, int maxHeight,
                ScaleType scaleType, final String cacheKey) {
            // Read once when the request is built, so a referer set after the load started does
            // not reach that request.
            final String referer = referers.get(requestUrl);
            // Decodes as RGB_565, which uses half the memory of ARGB_8888 but keeps no
            // transparency.
            return new ImageRequest(requestUrl, new Response.Listener<Bitmap>() {
                @Override
                public void onResponse(Bitmap response) {
                    // Reports by cacheKey, not by URL, so Volley stores the bitmap under the key
                    // that includes the size and scale type and delivers it to every view waiting
                    // on that key.
                    onGetImageSuccess(cacheKey, response);
                }
            }, maxWidth, maxHeight, scaleType, Bitmap.Config.RGB_565, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    onGetImageError(cacheKey, error);
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // Without a registered referer the base headers are returned unchanged.
                    if (referer == null) {
                        return super.getHeaders();
                    }
                    // Copies the base headers before adding, so the map from super is not
                    // modified.
                    Map<String, String> headers = new HashMap<String, String>(super.getHeaders());
                    headers.put("Referer", referer);
                    return headers;
                }
            };
        }
    }
}
