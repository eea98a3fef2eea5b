/*
 * Adds a loading indicator to NetworkImageView: setImageUrl turns a loading flag on for a new
 * address, onDraw draws an arc over the image and schedules the next frame while the flag is on,
 * and stopLoading clears the flag. createImageListener hands the loader a CircleLoadingListener
 * built for this view.
 */
package com.selnolio.zanzan.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.android.volley.toolbox.ImageLoader;

/**
 * NetworkImageView that draws a turning arc over its centre while a new url loads. The arc stops
 * when the bitmap arrives or the request fails.
 */
public class CircleLoadingNetworkImageView extends NetworkImageView {

    private final Paint circlePaint = new Paint();
    private final RectF circleRect = new RectF();
    private boolean loading;
    private float startAngle;

    public CircleLoadingNetworkImageView(Context context) {
        this(context, null);
    }

    public CircleLoadingNetworkImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleLoadingNetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = getResources().getDisplayMetrics().density;
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(2 * density);
        circlePaint.setColor(0xCCFFFFFF);
    }

    /**
     * A different non-empty url starts the arc; the same url leaves it as it is.
     */
    @Override
    public void setImageUrl(String url, ImageLoader imageLoader) {
        if (url == null || url.length() == 0) {
            loading = false;
        } else if (!url.equals(this.url)) {
            loading = true;
        }
        super.setImageUrl(url, imageLoader);
        invalidate();
    }

    @Override
    ImageLoader.ImageListener createImageListener(boolean isInLayoutPass) {
        return new CircleLoadingListener(this, isInLayoutPass);
    }

    public void stopLoading() {
        loading = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Returning here is what ends the animation, because the next frame is posted only below.
        if (!loading) {
            return;
        }
        // The arc's circle has a radius of a tenth of the smaller side: a 180 by 180 view gets a
        // radius of 18 px centred at 90, 90.
        float radius = Math.min(getWidth(), getHeight()) / 10f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        circleRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(circleRect, startAngle, 270, false, circlePaint);
        // Each frame turns the arc by 12 degrees, so a full turn takes 30 frames, at least 480 ms
        // at one frame per 16 ms.
        startAngle = (startAngle + 12) % 360;
        postInvalidateDelayed(16);
    }
}
