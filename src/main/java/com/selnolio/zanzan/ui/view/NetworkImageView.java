/*
 * Loading runs through loadImageIfNecessary, which setImageUrl, setLayoutReady and every onLayout
 * call; the view holds at most one request, in imageContainer, and cancels it when the url changes
 * or the view is detached. Until the loader answers, setDefaultImageOrNull picks what is shown,
 * and onDraw clips the drawing to rounded corners when a radius is set.
 */
package com.selnolio.zanzan.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.selnolio.zanzan.image.ImageLoaderHolder;

/**
 * ImageView that shows a URL through a Volley ImageLoader. The request starts once the view has a
 * size (or wraps its content), so the loader can scale to it. Until the image arrives the default
 * bitmap or the default image resource is shown.
 */
public class NetworkImageView extends ImageView {

    /** Image url; null or empty shows the default image. */
    String url;
    /** Shown while loading and when no url is set, unless defaultBitmap is set. */
    int defaultImageId;
    /** Shown when the request fails; 0 keeps whatever is shown. */
    int errorImageId;
    /** Local image set with setImage; it wins over defaultImageId. */
    Bitmap defaultBitmap;
    /** Told when a bitmap arrives or the load fails. */
    ImageLoadListener imageLoadListener;

    /**
     * Loader of the last setImageUrl call; null makes loadImageIfNecessary show the default image.
     */
    private ImageLoader imageLoader;
    /**
     * The running or finished request for the current url; null when there is none. Its request
     * url is how a repeated layout pass sees that nothing new is needed.
     */
    private ImageContainer imageContainer;
    /**
     * Starts true, so views that never call setLayoutReady load as soon as they have a size.
     */
    private boolean layoutReady = true;
    /**
     * Radius in pixels, converted from dp in setCornerRadius.
     */
    private int cornerRadius;
    /**
     * Reused on every draw so onDraw allocates nothing.
     */
    private final Path clipPath = new Path();
    private final RectF clipRect = new RectF();

    public NetworkImageView(Context context) {
        this(context, null);
    }

    public NetworkImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Loads url through imageLoader. Any earlier request of this view is cancelled. A null or
     * empty url shows the default image.
     */
    public void setImageUrl(String url, ImageLoader imageLoader) {
        this.url = url;
        this.imageLoader = imageLoader;
        // false because this call is not made from inside a layout pass.
        loadImageIfNecessary(false);
    }

    /**
     * Same as setImageUrl(url, imageLoader), with a Referer header (e.g. "www.baidu.com") sent
     * for the image request when the loader is the one of ImageLoaderHolder.
     */
    public void setImageUrl(String url, String referer, ImageLoader imageLoader) {
        // The referer is registered before setImageUrl because the request is created inside that
        // call.
        if (imageLoader instanceof ImageLoaderHolder.RefererImageLoader) {
            ((ImageLoaderHolder.RefererImageLoader) imageLoader).setReferer(url, referer);
        }
        setImageUrl(url, imageLoader);
    }

    public void setDefaultImageResId(int defaultImage) {
        this.defaultImageId = defaultImage;
    }

    /**
     * Shows a local bitmap instead of a url: any running request is cancelled and the url is
     * dropped. The bitmap stays the default until the next call; null falls back to the default
     * image resource.
     */
    public void setImage(Bitmap bitmap) {
        this.defaultBitmap = bitmap;
        // Dropping the url makes later layout passes take the default branch, which shows this
        // bitmap instead of reloading.
        this.url = null;
        if (imageContainer != null) {
            imageContainer.cancelRequest();
            imageContainer = null;
        }
        setDefaultImageOrNull();
    }

    public void setOnLoadListener(ImageLoadListener listener) {
        this.imageLoadListener = listener;
    }

    /**
     * Rounds the corners of the drawn image by radius dp. 0 draws square corners.
     */
    public void setCornerRadius(int radius) {
        // Rounded dp-to-px conversion: radius 3 at density 2 gives 6.5, cut to 6.
        this.cornerRadius = (int) (radius * getResources().getDisplayMetrics().density + 0.5f);
        // Path clipping needs a software layer before API 18.
        if (cornerRadius > 0 && Build.VERSION.SDK_INT < 18) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        invalidate();
    }

    /**
     * While false no request starts. Setting true starts the pending request at the current
     * size.
     */
    public void setLayoutReady(boolean ready) {
        this.layoutReady = ready;
        if (ready) {
            loadImageIfNecessary(true);
        }
    }

    /**
     * The listener that gets the loader's answers. Subclasses may hand out their own.
     */
    ImageLoader.ImageListener createImageListener(boolean isInLayoutPass) {
        return new NetworkImageListener(this, isInLayoutPass);
    }

    /**
     * Starts a request unless the view has no size yet, the same url is already loading or shown,
     * or layout is not ready. isInLayoutPass makes an immediate answer be applied after the
     * layout pass.
     */
    void loadImageIfNecessary(final boolean isInLayoutPass) {
        if (!layoutReady) {
            return;
        }
        int width = getWidth();
        int height = getHeight();

        boolean wrapWidth = false;
        boolean wrapHeight = false;
        if (getLayoutParams() != null) {
            wrapWidth = getLayoutParams().width == LayoutParams.WRAP_CONTENT;
            wrapHeight = getLayoutParams().height == LayoutParams.WRAP_CONTENT;
        }
        boolean isFullyWrapContent = wrapWidth && wrapHeight;
        // A view with no size yet waits for onLayout, unless it wraps its content on both axes and
        // so needs no size to request the image.
        if (width == 0 && height == 0 && !isFullyWrapContent) {
            return;
        }

        // With no url or loader the view only shows the default image; the earlier request is
        // cancelled and dropped so a later setImageUrl starts afresh.
        if (TextUtils.isEmpty(url) || imageLoader == null) {
            if (imageContainer != null) {
                imageContainer.cancelRequest();
                imageContainer = null;
            }
            setDefaultImageOrNull();
            return;
        }

        if (imageContainer != null && imageContainer.getRequestUrl() != null) {
            // Same url already requested: return, since onLayout calls this on every layout pass
            // and must not restart the load.
            if (imageContainer.getRequestUrl().equals(url)) {
                return;
            }
            imageContainer.cancelRequest();
            // A new url: the old request is cancelled and the default image shown so the old
            // picture does not stay while the new one loads.
            setDefaultImageOrNull();
        }

        // A wrapped axis passes 0, which Volley's ImageLoader takes as no limit on that side;
        // otherwise the current size bounds the decoded bitmap.
        int maxWidth = wrapWidth ? 0 : width;
        int maxHeight = wrapHeight ? 0 : height;
        imageContainer = imageLoader.get(url, createImageListener(isInLayoutPass), maxWidth,
                maxHeight, getScaleType());
    }

    private void setDefaultImageOrNull() {
        // Order of preference: the bitmap from setImage, then the default resource, then nothing.
        if (defaultBitmap != null) {
            setImageBitmap(defaultBitmap);
        } else if (defaultImageId != 0) {
            setImageResource(defaultImageId);
        } else {
            setImageBitmap(null);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A request that was waiting for a size starts here once layout gives the view one.
        loadImageIfNecessary(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (imageContainer != null) {
            imageContainer.cancelRequest();
            // Clearing imageContainer means that after re-attachment the next layout pass requests
            // the image again instead of treating the same url as loaded.
            setImageBitmap(null);
            imageContainer = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cornerRadius <= 0) {
            super.onDraw(canvas);
            return;
        }
        clipRect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        // The clip follows the current size on each draw, so a resized view keeps its rounded
        // corners.
        clipPath.addRoundRect(clipRect, cornerRadius, cornerRadius, Path.Direction.CW);
        // save and restoreToCount limit the clip to this view's own drawing.
        int count = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(count);
    }
}
