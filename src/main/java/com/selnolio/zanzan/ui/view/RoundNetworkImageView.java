package com.selnolio.zanzan.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.selnolio.zanzan.R;

/**
 * Draws its drawable clipped to a circle, over up to two concentric border rings. The circle fits
 * the smaller side of the canvas.
 */
public class RoundNetworkImageView extends NetworkImageView{
	
    private Paint bitmapPaint = new Paint();
    private Bitmap sourceBitmap;

    private Paint border1Paint;
    private int border1Width;

    private Paint border2Paint;
    private int border2Width;
    
    private int imageSize;

    public RoundNetworkImageView(Context context) {
        this(context, null);
    }

    public RoundNetworkImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundNetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        bitmapPaint.setAntiAlias(true);
        
        border1Paint = new Paint();
        border1Paint.setAntiAlias(true);
        border2Paint = new Paint();
        border2Paint.setAntiAlias(true);

        // Both widths start at 0, so no ring is drawn until a caller sets one. The colors are
        // still loaded now.
        setBorder1Width(0);
        setBorder1Color(context.getResources().getColor(R.color.round_image_border1));
        setBorder2Width(0);
        setBorder2Color(context.getResources().getColor(R.color.round_image_border2));
    }
    
    /**
     * AT_MOST and EXACTLY take the spec size as is. UNSPECIFIED falls back to imageSize, or to the
     * drawable's size as ImageView measures it until onDraw has run with a bitmap.
     */
    private int resolveSize(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch(specMode) {
          case MeasureSpec.UNSPECIFIED:
              return imageSize > 0 ? imageSize : getMeasuredWidth();
          case MeasureSpec.AT_MOST:
          case MeasureSpec.EXACTLY:
              return specSize;
        }
        return imageSize;
      }
    
    /**
     * Same rules as resolveSize plus 2 pixels. For an EXACTLY spec of 100 this returns 102.
     */
    private int resolveSizeWithPadding(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch(specMode) {
          case MeasureSpec.UNSPECIFIED:
              return (imageSize > 0 ? imageSize : getMeasuredHeight()) + 2;
          case MeasureSpec.AT_MOST:
          case MeasureSpec.EXACTLY:
              return specSize + 2;
        }
        return imageSize + 2;
    }
    
    /**
     * A BitmapDrawable yields its own bitmap. Any other drawable is rendered into a new ARGB_8888
     * bitmap of its intrinsic size. Null gives null.
     */
    public Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = null;

        if(drawable ==null)
            return null;  // Don't do anything without a proper drawable
        else if(drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable)drawable).getBitmap();
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        return bitmap;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Converted on every draw, so a non-bitmap drawable is re-rendered each frame. Without a
        // drawable nothing is drawn.
        sourceBitmap = drawableToBitmap(getDrawable());
        if(sourceBitmap!=null){
        	 imageSize = (canvas.getWidth() < (canvas.getHeight())) ?  (canvas.getWidth()) : (canvas.getHeight());
             // Scaling to an imageSize square lines the shader's pixels up with circles drawn from
             // the canvas origin.
             BitmapShader shader = new BitmapShader(Bitmap.createScaledBitmap(sourceBitmap, imageSize, imageSize, false), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
             bitmapPaint.setShader(shader);
             // With imageSize 100, border1 4 and border2 2, circleCenter is (100-8-4)/2 = 44.
             // Every circle is centred at 44+4+2 = 50.
             int circleCenter = (imageSize - (border1Width*2) - (border2Width*2)) / 2;
             // Order matters: the outer ring first, then the inner ring, then the image on top.
             // The same example gives radii 50, 48 and 44.
             if (border2Width > 0) {
                 canvas.drawCircle(circleCenter + border1Width + border2Width, circleCenter + border1Width + border2Width, ((imageSize - (border2Width * 2)) / 2) + border2Width, border2Paint);
             }
             if (border1Width > 0) {
                 canvas.drawCircle(circleCenter + border1Width + border2Width, circleCenter + border1Width + border2Width, ((imageSize - (border1Width * 2) - (border2Width * 2)) / 2) + border1Width, border1Paint);
             }
             canvas.drawCircle(circleCenter + border1Width + border2Width, circleCenter + border1Width + border2Width, (imageSize - (border1Width * 2) - (border2Width * 2)) / 2, bitmapPaint);
        }
       
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(resolveSize(widthMeasureSpec), resolveSizeWithPadding(heightMeasureSpec));
    }
    
    /**
     * Colors need only a redraw. The width setters also request a layout.
     */
    public void setBorder1Color(int borderColor) {
        if (border1Paint != null)
            border1Paint.setColor(borderColor);
        invalidate();
    }

    public void setBorder1Width(int borderWidth) {
        this.border1Width = borderWidth;
        requestLayout();
        invalidate();
    }

    public void setBorder2Color(int borderColor) {
        if (border2Paint != null)
            border2Paint.setColor(borderColor);
        invalidate();
    }

    public void setBorder2Width(int borderWidth) {
        this.border2Width = borderWidth;
        requestLayout();
        invalidate();
    }
}
