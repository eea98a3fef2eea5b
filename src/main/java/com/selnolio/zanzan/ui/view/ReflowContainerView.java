/*
 * A LinearLayout that places children left to right and wraps them onto new rows. onMeasure
 * measures each child unconstrained, works out its rectangle and stores it in childBounds keyed by
 * the child. onLayout only places children at those stored rectangles, so it depends on a measure
 * pass for the current children. In single-line mode, rows after the first still get positions but
 * add nothing to the height, and wrapped records that such a row exists.
 */
package com.selnolio.zanzan.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;

public class ReflowContainerView extends LinearLayout {
    /**
     * Filled by onMeasure and read by onLayout. Each measure overwrites the entry of every current
     * child.
     */
    private HashMap<View, ReflowCellInfo> childBounds;
    private boolean singleLineMode;
    private int horizontalSpace;
    private int verticalSpace;
    /**
     * Reset at the start of each onMeasure and set when single-line mode left a row out of the
     * height.
     */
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
        // Children added without params get 1×1 px. onMeasure ignores this size, since it measures
        // children unspecified.
        return new LinearLayout.LayoutParams(1, 1);
    }

    /**
     * True only in single-line mode when the last measure found children beyond the first row.
     */
    public boolean getExpandable() {
        if (!singleLineMode) return false;
        return wrapped;
    }

    public boolean getSingleLineMode() {
        return singleLineMode;
    }

    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int count = getChildCount();
        for (int index = 0; index < count; index++) {
            View view = getChildAt(index);
            ReflowCellInfo reflowcellinfo = childBounds.get(view);
            // A child with no stored rectangle is only logged and keeps its old position.
            if (reflowcellinfo != null)
                view.layout(reflowcellinfo.marginLeft,
                        reflowcellinfo.marginTop, reflowcellinfo.marginRight,
                        reflowcellinfo.marginBottom);
            else
                Log.i("MyLayout", "error");
        }

    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean beyondFirstRow = false;
        int rowHeight = 0;
        // Only the size of the width spec is used, whatever its mode, and it becomes the measured
        // width.
        int width = android.view.View.MeasureSpec.getSize(widthMeasureSpec);
        int height = getPaddingTop() + getPaddingBottom();
        int count = getChildCount();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        wrapped = false;
        for (int index = 0; index < count; index++) {
            View view = getChildAt(index);
            // measure(0, 0) passes UNSPECIFIED specs, so each child reports its natural size.
            view.measure(0, 0);
            int childWidth = view.getMeasuredWidth();
            // A child as wide as the content area or wider is trimmed to one pixel less. With
            // width 500 and padding 10 on each side the area is 480, so a 600-wide child gets 479.
            // The wrap test below still uses the untrimmed width.
            if (childWidth >= (width - getPaddingRight()) - getPaddingLeft())
                childWidth = -1 + ((width - getPaddingRight()) - getPaddingLeft());
            int childHeight = view.getMeasuredHeight();
            // the child does not fit into the current row: continue on the next one
            if (x > getPaddingLeft() && horizontalSpace + x + view.getMeasuredWidth() + getPaddingRight() > width) {
                x = getPaddingLeft();
                // The next row starts below the tallest child of the finished row plus the
                // vertical gap.
                y += rowHeight + verticalSpace;
                // In single-line mode later rows are still positioned. beyondFirstRow stops them
                // adding to the height, so they lie below the view's bottom.
                if (singleLineMode) {
                    beyondFirstRow = true;
                    wrapped = true;
                    rowHeight = 0;
                } else {
                    rowHeight = 0;
                }
            }
            // rowHeight is the tallest child of the current row, this child's included.
            if (rowHeight < childHeight)
                rowHeight = childHeight;
            ReflowCellInfo reflowcellinfo = new ReflowCellInfo(this);
            reflowcellinfo.marginLeft = x;
            reflowcellinfo.marginTop = y;
            reflowcellinfo.marginRight = x + childWidth;
            reflowcellinfo.marginBottom = childHeight + y;
            // x moves past the trimmed width and one gap, to where the next child would start.
            x = x + childWidth + horizontalSpace;
            childBounds.put(view, reflowcellinfo);
            // Height follows the lowest child bottom plus bottom padding, counting only first-row
            // children once beyondFirstRow is set. Example: two rows of 40-high children,
            // verticalSpace 8, padding 10 give a second-row bottom of 10+40+8+40 = 98 and a height
            // of 108.
            if (height < reflowcellinfo.marginBottom + getPaddingBottom() && !beyondFirstRow)
                height = reflowcellinfo.marginBottom + getPaddingBottom();
        }

        setMeasuredDimension(width, height);
    }

    /**
     * Takes effect at the next measure, since no relayout is requested here.
     */
    public void setHorizontalSpace(int space) {
    	horizontalSpace = space;
    }

    public void setSingleLineMode(boolean singleLine) {
    	singleLineMode = singleLine;
        // requestLayout re-runs onMeasure so the height and wrapped match the new mode.
        requestLayout();
    }

    /**
     * Like setHorizontalSpace, this waits for the next measure.
     */
    public void setVerticalSpace(int space) {
    	verticalSpace = space;
    }

}
