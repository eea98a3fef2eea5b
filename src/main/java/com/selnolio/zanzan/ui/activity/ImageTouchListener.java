/*
 * Pinch-to-zoom and drag for the gallery detail image, done by editing a copy of the view's image
 * matrix. A gesture starts from a snapshot in savedMatrix, and each move rebuilds matrix from that
 * snapshot plus the whole offset or scale so far, so errors don't add up. Dragging works only once
 * a zoom has happened.
 */
package com.selnolio.zanzan.ui.activity;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

class ImageTouchListener implements View.OnTouchListener {

    final GalleryImageLoadListener owner;

    private Matrix matrix;
    private Matrix savedMatrix;
    // 0: none, 1: drag, 2: zoom
    private int mode;
    private PointF startPoint;
    private PointF lastMidPoint;
    private float oldDist;
    /**
     * Set by the first pinch and never reset, so after that one-finger drags always pan.
     */
    private boolean zoomed;

    ImageTouchListener(GalleryImageLoadListener owner) {
        this.owner = owner;
        startPoint = new PointF();
        matrix = new Matrix();
        savedMatrix = new Matrix();
        mode = 0;
        oldDist = 0f;
        zoomed = false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // ACTION_MASK drops the pointer index bits, so a second finger shows up as
        // ACTION_POINTER_DOWN.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                mode = 1;
                savedMatrix.set(owner.detailView.getImageMatrix());
                matrix.set(savedMatrix);
                startPoint.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = GalleryActivity.spacing(event);
                // Fingers under 10 px apart start no zoom, which avoids huge scale jumps.
                if (oldDist > 10f) {
                    mode = 2;
                    lastMidPoint = GalleryActivity.midpoint(event);
                    // Snapshot taken at pinch start, so each scale is measured from the image as
                    // it was then.
                    savedMatrix.set(owner.detailView.getImageMatrix());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                mode = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // Without an earlier zoom a one-finger move falls to the else branch and is not
                // consumed.
                if (mode == 1 && zoomed) {
                    matrix.set(savedMatrix);
                    float dx = event.getX() - startPoint.x;
                    float dy = event.getY() - startPoint.y;
                    matrix.postTranslate(dx, dy);
                } else if (mode == 2) {
                    float newDist = GalleryActivity.spacing(event);
                    if (newDist > 10f) {
                        // Ratio to the pinch's starting spacing. For example, 100 px growing to
                        // 150 px gives 1.5, scaled about the first midpoint.
                        float scale = newDist / oldDist;
                        matrix.set(savedMatrix);
                        matrix.postScale(scale, scale, lastMidPoint.x, lastMidPoint.y);
                        zoomed = true;
                    }
                } else {
                    return false;
                }
                break;
        }

        // Runs for every consumed event, including down and up, where it reapplies the unchanged
        // matrix.
        owner.detailView.setImageMatrix(matrix);
        return true;
    }
}
