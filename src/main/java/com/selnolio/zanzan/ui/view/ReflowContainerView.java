package com.selnolio.zanzan.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;

/**
 * Lays children out left to right and wraps to a new row when the next child would overflow.
 * Positions are computed in onMeasure and applied in onLayout.
 */
public class ReflowContainerView extends LinearLayout {
    private HashMap<View, ReflowCellInfo> childBounds;
    private boolean singleLineMode;
    private int horizontalSpace;
    private int verticalSpace;
    private boolean wrapped;

    public ReflowContainerView(Context context) {
        super(context);
        childBounds = new HashMap<View, ReflowCellInfo>();
        singleLineMode = false;
        wrapped = false;
        horizontalSpace = 0;
        verticalSpace = 0;
    }

    public ReflowContainerView(Context context, int horizontalSpace, int verticalSpace) {
        super(context);
        childBounds = new HashMap<View, ReflowCellInfo>();
        singleLineMode = false;
        wrapped = false;
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    public ReflowContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        childBounds = new HashMap<View, ReflowCellInfo>();
        singleLineMode = false;
        wrapped = false;
        horizontalSpace = 0;
        verticalSpace = 0;
    }

    protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
        return new LinearLayout.LayoutParams(1, 1);
    }

    /**
     * True only in single-line mode when the last measure had to wrap.
     */
    public boolean getExpanable() {
        if (!singleLineMode) return false;
        return wrapped;
    }

    public boolean getmSingleLineMode() {
        return singleLineMode;
    }

    protected void onLayout(boolean flag, int i, int j, int k, int l) {
        int i1 = getChildCount();
        for (int j1 = 0; j1 < i1; j1++) {
            View view = getChildAt(j1);
            ReflowCellInfo reflowcellinfo = childBounds.get(view);
            // Only children with bounds from the last measure pass are placed. Others are logged
            // and skipped.
            if (reflowcellinfo != null)
                view.layout(((ReflowCellInfo) (reflowcellinfo)).marginLeft,
                        ((ReflowCellInfo) (reflowcellinfo)).marginTop, ((ReflowCellInfo) (reflowcellinfo)).marginRight,
                        ((ReflowCellInfo) (reflowcellinfo)).marginBottom);
            else
                Log.i("MyLayout", "error");
        }

    }

    protected void onMeasure(int i, int j) {
        boolean flag = false;
        int k = 0;
        // The spec size is taken whatever the mode, so the measured width always equals what the
        // parent offers.
        int l = android.view.View.MeasureSpec.getSize(i);
        int i1 = 0 + (getPaddingTop() + getPaddingBottom());
        int j1 = getChildCount();
        int l1 = getPaddingLeft();
        int i2 = getPaddingTop();
        wrapped = false;
        for (int j2 = 0; j2 < j1; j2++) {
            View view = getChildAt(j2);
            // Spec 0 is UNSPECIFIED, so each child reports its natural size.
            view.measure(0, 0);
            int k1 = view.getMeasuredWidth();
            // A child as wide as the content area is clipped to one pixel less. For example, 300
            // px in a 200 px area becomes 199.
            if (k1 >= (l - getPaddingRight()) - getPaddingLeft())
                k1 = -1 + ((l - getPaddingRight()) - getPaddingLeft());
            int k2 = view.getMeasuredHeight();
            // the child does not fit into the current row: continue on the next one
            if (l1 > getPaddingLeft() && horizontalSpace + l1 + view.getMeasuredWidth() + getPaddingRight() > l) {
                l1 = getPaddingLeft();
                i2 += k + verticalSpace;
                // In single-line mode later rows are still positioned. flag stops them adding to
                // the height, so they lie below the view's bottom.
                if (singleLineMode) {
                    flag = true;
                    wrapped = true;
                    k = 0;
                } else {
                    k = 0;
                }
            }
            // k is the tallest child of the current row, this child's included.
            if (k < k2)
                k = k2;
            ReflowCellInfo reflowcellinfo = new ReflowCellInfo(this);
            reflowcellinfo.marginLeft = l1;
            reflowcellinfo.marginTop = i2;
            reflowcellinfo.marginRight = l1 + k1;
            reflowcellinfo.marginBottom = k2 + i2;
            l1 = l1 + k1 + horizontalSpace;
            childBounds.put(view, reflowcellinfo);
            // The height is the lowest child bottom plus bottom padding.
            if (i1 < reflowcellinfo.marginBottom + getPaddingBottom() && !flag)
                i1 = reflowcellinfo.marginBottom + getPaddingBottom();
        }

        setMeasuredDimension(l, i1);
    }

    public void setHorizonalSpace(int i) {
    	horizontalSpace = i;
    }

    public void setSingleLineMode(boolean flag) {
    	singleLineMode = flag;
        // Only this setter requests a layout. The spacing setters take effect on the next pass.
        requestLayout();
    }

    public void setVerticalSpace(int i) {
    	verticalSpace = i;
    }

}
