/*
 * Loads thumbnails of local files into ImageViews, with a memory cache in front of a two-thread
 * decode pool. displayImage tags the view with its path and serves a cache hit on the spot. On a
 * miss it clears the view and queues a decode through BitmapUtils.decodeThumbnail. The result is
 * cached and posted to the main thread, where it is shown only if the view's tag still equals that
 * path. Because displayImage touches the view directly, it must be called on the main thread.
 */
package com.selnolio.zanzan.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import com.selnolio.zanzan.util.BitmapUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows local image files as thumbnails. Files are decoded off the main thread and kept in a
 * memory cache of an eighth of the heap. A view that was rebound to another path before its
 * decode finished keeps the newer image.
 */
public class ImageLoader {

    private static ImageLoader instance;

    private final LruCache<String, Bitmap> cache;
    /**
     * Two threads bound how many decodes run at once; further requests wait in the pool's queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Handler handler = new Handler(Looper.getMainLooper());

    private ImageLoader() {
        // The cache is measured in bytes: with a 256 MB heap it holds up to 32 MB of bitmaps.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);
        this.cache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Uses the byte size of the pixel data, so eviction follows memory, not count. A
                // 200x200 ARGB_8888 bitmap counts 800 bytes per row times 200 rows, which is
                // 160000.
                return value.getRowBytes() * value.getHeight();
            }
        };
    }

    /**
     * One instance for the process; the context is not kept.
     */
    public static synchronized ImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    /**
     * A cached bitmap is shown at once. Otherwise the view is cleared and the file is decoded in
     * the background; a null or unreadable path leaves the view empty.
     */
    public void displayImage(final String path, final ImageView imageView) {
        // The tag is set first, also for null. A decode for an older path that finishes later then
        // sees a different tag and is dropped.
        imageView.setTag(path);
        if (path == null) {
            imageView.setImageBitmap(null);
            return;
        }
        Bitmap cached = cache.get(path);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        // Clearing now keeps a recycled view from showing its previous image while the decode
        // runs.
        imageView.setImageBitmap(null);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = BitmapUtils.decodeThumbnail(path);
                // A failed decode is not cached, so the next call for that path tries again; the
                // view still gets null below.
                if (bitmap != null) {
                    cache.put(path, bitmap);
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // String equals against the tag, which may be null or another path, skips
                        // views rebound meanwhile.
                        if (path.equals(imageView.getTag())) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    /**
     * Drops every cached bitmap.
     */
    public void clearCache() {
        cache.evictAll();
    }
}
