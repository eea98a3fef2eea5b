/*
 * An ImageView for panning and pinch-zooming an image under a fixed square crop frame, then
 * cutting out what lies inside it. onMeasure sizes the frame to the shorter side less 2 pixels and
 * centres it. onDraw darkens the surroundings with one thick translucent stroke and outlines the
 * frame. onTouchEvent applies drags and pinches to a matrix saved at each gesture's start.
 * getCroppedImage cuts from the drawing cache, just inside the outline, and getCroppedImagePath
 * writes that bitmap to a JPEG file.
 */
package com.selnolio.zanzan.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.selnolio.zanzan.R;
import com.selnolio.zanzan.ZZApplication;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCropView extends ImageView {

	/**
	 * Touch modes: NONE ignores moves, TRANSLATING drags with one finger, and ZOOMING scales with
	 * two.
	 */
	private static final int NONE = 0;
	private static final int TRANSLATING = 1;
	private static final int ZOOMING = 2;
	private int touchMode = NONE;
	Paint frameStrokePaint = new Paint();
	Paint maskPaint = new Paint();
	/**
	 * Side of the square frame in pixels. The 300 lasts only until the first measure replaces it.
	 */
	private int frameSize = 300;
	/**
	 * Image matrix at the start of the current gesture. Every move rebuilds from this copy, so
	 * changes don't accumulate across move events.
	 */
	private Matrix savedMatrix = new Matrix();
	/**
	 * Where the one-finger drag began. It is not updated during moves, so each translation is the
	 * total offset from this point.
	 */
	private PointF lastTouchPoint = new PointF();
	private PointF midPoint = new PointF();
	/**
	 * Finger spacing when the second finger went down, used as the divisor for the pinch scale.
	 */
	private float startDistance = 1.0F;

	/**
	 * Frame corners and centre in view coordinates, all set by initFrame.
	 */
	private Point frameTopLeft = new Point();
	private Point frameBottomRight = new Point();
	private Point frameCenter = new Point();

	public ImageCropView(Context context) {
		super(context);
		// getCroppedImage cuts from the drawing cache, so each constructor turns it on.
		setDrawingCacheEnabled(true);
	}

	public ImageCropView(Context context, AttributeSet attributeset) {
		super(context, attributeset, 0);
		setDrawingCacheEnabled(true);
	}

	public ImageCropView(Context context, AttributeSet attributeset,
			int defStyle) {
		super(context, attributeset, defStyle);
		setDrawingCacheEnabled(true);
	}

	/**
	 * Returns the distance between the first two pointers, so the event needs at least two.
	 * Example: pointers at (0,0) and (30,40) give 50.
	 */
	private float getFingerSpacing(MotionEvent motionevent) {
		float dx = motionevent.getX(0) - motionevent.getX(1);
		float dy = motionevent.getY(0) - motionevent.getY(1);
		return FloatMath.sqrt(dx * dx + dy * dy);
	}

	/**
	 * Rebuilds the paints and frame geometry from the measured size. For a 720×1280 view,
	 * shortSide becomes 718 and the mask stroke is (1280-718)/2 = 281. The top-left is
	 * ((720-718)/2+1, (1280-718)/2) = (2, 281) and the bottom-right is (720, 999).
	 */
	private void initFrame() {
		frameStrokePaint.setColor(getContext().getResources().getColor(
				R.color.colorPrimary));
		frameStrokePaint.setStyle(Paint.Style.STROKE);
		frameStrokePaint.setStrokeWidth(1.0F);
		maskPaint.setColor(Color.BLACK);
		maskPaint.setStyle(Paint.Style.STROKE);
		// Alpha is set after the colour because setColor also replaces the alpha.
		maskPaint.setAlpha(80);
		int shortSide = getMeasuredHeight() < getMeasuredWidth() ? getMeasuredHeight()
				: getMeasuredWidth();
		int longSide = getMeasuredHeight() > getMeasuredWidth() ? getMeasuredHeight()
				: getMeasuredWidth();
		shortSide -= 2;
		frameSize = shortSide;
		// the thick stroke around the frame darkens everything outside it
		maskPaint.setStrokeWidth((longSide - frameSize) / 2);
		frameCenter.set(getMeasuredWidth() / 2, getMeasuredHeight() / 2);
		frameTopLeft.set((getMeasuredWidth() - frameSize) / 2 + 1,
				(getMeasuredHeight() - frameSize) / 2);
		frameBottomRight.set(frameTopLeft.x + frameSize, frameTopLeft.y
				+ frameSize);
	}

	/**
	 * Stores the average of the first two pointers as the pinch pivot. Example: (100,200) and
	 * (300,400) give (200,300).
	 */
	private void computeMidPoint(PointF pointf, MotionEvent motionevent) {
		float sumX = motionevent.getX(0) + motionevent.getX(1);
		float sumY = motionevent.getY(0) + motionevent.getY(1);
		pointf.set(sumX / 2.0F, sumY / 2.0F);
	}

	/**
	 * Writes the cropped bitmap as a JPEG at quality 100 to a new temp file in the app's external
	 * cache directory and returns its absolute path. It returns null when creating or writing the
	 * file throws an IOException.
	 */
	public String getCroppedImagePath() {
		Bitmap bitmap = getCroppedImage();
		String path = null;
		BufferedOutputStream bufferedoutputstream = null;
		try {
			File file = File.createTempFile("ZZ_TEMP_FILE_", ".jpg",
					ZZApplication.getInstance().getExternalCacheDir());
			bufferedoutputstream = new BufferedOutputStream(
					new FileOutputStream(file));
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100,
					bufferedoutputstream);
			bufferedoutputstream.flush();
			bufferedoutputstream.close();
			path = file.getAbsolutePath();
		} catch (IOException ioexception) {
			ioexception.printStackTrace();
		} finally {
			if (bufferedoutputstream != null) {
				try {
					bufferedoutputstream.close();
				} catch (IOException ioexception) {
					// ignore
				}
			}
		}
		return path;
	}

	/**
	 * Cuts the inside of the frame out of the drawing cache. Offsets map view coordinates to
	 * bitmap coordinates through the centres, and +1 and -2 step inside the 1-pixel outline. With
	 * the 720×1280 example and an equal-size cache, x = 2-360+360+1 = 3, y = 281-640+640+1 = 282,
	 * and the size is 716×716.
	 */
	public Bitmap getCroppedImage() {
		Bitmap bitmap = getDrawingCache(true);
		return Bitmap.createBitmap(bitmap,
				frameTopLeft.x - frameCenter.x + bitmap.getWidth() / 2 + 1,
				frameTopLeft.y - frameCenter.y + bitmap.getHeight() / 2 + 1,
				frameBottomRight.x - frameTopLeft.x - 2,
				frameBottomRight.y - frameTopLeft.y - 2);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// A quarter of the spare height is added to each side. With 1280 high and 718 frame, inset
		// is 140, and the 281-wide stroke centred there reaches the frame edge.
		int inset = (getHeight() - frameSize) / 4;
		canvas.drawRect(frameTopLeft.x - inset, frameTopLeft.y - inset,
				frameBottomRight.x + inset, frameBottomRight.y + inset, maskPaint);
		canvas.drawRect(frameTopLeft.x, frameTopLeft.y, frameBottomRight.x,
				frameBottomRight.y, frameStrokePaint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The frame is recomputed on every measure pass, so a size change re-centres it and
		// replaces any value from setFrameSize.
		initFrame();
	}

	public boolean onTouchEvent(MotionEvent motionevent) {
		// MATRIX is needed for setImageMatrix to take effect. The two image setters switch back to
		// CENTER_CROP.
		setScaleType(ImageView.ScaleType.MATRIX);
		Matrix matrix = new Matrix();
		// Masking drops the pointer index, so any second finger comes as a pointer down or up.
		switch (motionevent.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			// Saving the matrix and the touch point here makes each later move a translation from
			// the gesture's start.
			savedMatrix.set(getImageMatrix());
			lastTouchPoint.set(motionevent.getX(), motionevent.getY());
			touchMode = TRANSLATING;
			break;
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_UP:
			// Lifting any finger ends the gesture. A finger left down does nothing until a fresh
			// first-finger down.
			touchMode = NONE;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			startDistance = getFingerSpacing(motionevent);
			// Spacing of 10 px or less is ignored, keeping a near-zero divisor out of the scale.
			// The mode then stays as it was.
			if (startDistance > 10F) {
				savedMatrix.set(getImageMatrix());
				computeMidPoint(midPoint, motionevent);
				touchMode = ZOOMING;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (touchMode == TRANSLATING) {
				PointF pointf = new PointF();
				pointf.set(frameTopLeft.x, frameTopLeft.y);
				PointF pointf1 = new PointF();
				pointf1.set(frameBottomRight.x, frameBottomRight.y);
				matrix.set(savedMatrix);
				float dx = motionevent.getX() - lastTouchPoint.x;
				float dy = motionevent.getY() - lastTouchPoint.y;
				matrix.postTranslate(dx, dy);
				setImageMatrix(matrix);
			} else if (touchMode == ZOOMING) {
				float spacing = getFingerSpacing(motionevent);
				if (spacing > 10F) {
					matrix.set(savedMatrix);
					// Scale is relative to the starting spacing: fingers 100 px apart that move to
					// 150 px give 1.5, applied around the starting midpoint.
					float scale = spacing / startDistance;
					matrix.postScale(scale, scale, midPoint.x, midPoint.y);
					setImageMatrix(matrix);
				}
			}
			break;
		}
		// Always consuming the event keeps the rest of the gesture coming to this view.
		return true;
	}

	/**
	 * The next onMeasure overwrites this, since initFrame recomputes frameSize from the view size.
	 */
	public void setFrameSize(int size) {
		frameSize = size;
	}

	public void setImageBitmap(Bitmap bitmap) {
		// CENTER_CROP makes a new image start centred and filling the view, ignoring the matrix
		// left by earlier gestures.
		setScaleType(ImageView.ScaleType.CENTER_CROP);
		super.setImageBitmap(bitmap);
	}

	public void setImageResource(int resId) {
		setScaleType(ImageView.ScaleType.CENTER_CROP);
		super.setImageResource(resId);
	}
}
