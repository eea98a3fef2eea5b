package com.handmark.pulltorefresh.library;

// Stand-in for the pull-to-refresh library's base widget, written from this app's calls: it wraps
// one real refreshable view, holds its empty view, and calls the refresh listeners on a pull at the
// start or the end as the mode allows.

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * A vertical layout holding a spinner at the start, the refreshable view (with its empty view over
 * it) and a spinner at the end. A spinner shows while refreshing.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Which pulls start a refresh.
     */
    public enum Mode {
        /**
         * The library's MANUAL_REFRESH_ONLY mode is absent here.
         */
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH
    }

    /**
     * Called when the last item of the list becomes visible.
     */
    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }

    /**
     * Called for a pull from either permitted end.
     */
    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * Listener with one callback for a pull from the start and one for a pull from the end.
     */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final FrameLayout frame;
    private final ProgressBar startIndicator;
    private final ProgressBar endIndicator;
    private final int touchSlop;
    private Mode mode;
    private boolean refreshing = false;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;
    private View emptyView;

    private float downX;
    private float downY;
    private boolean touchAccepted = false;
    /** The direction of the pull in progress, or null. */
    private Mode pulling = null;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The inner view gets the same attributes, so padding applies to it only.
        setPadding(0, 0, 0, 0);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mode = modeFrom(attrs);

        // A small spinner is the only refresh marker here, while the library shows a loading
        // layout with labels above or below the content, and that layout follows the finger.
        startIndicator = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        startIndicator.setVisibility(GONE);
        addView(startIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        frame = new FrameLayout(context);
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        refreshableView = createRefreshableView(context, attrs);
        // The wrapper keeps its XML id and visibility; the inner view gets neither.
        refreshableView.setId(View.NO_ID);
        refreshableView.setVisibility(VISIBLE);
        frame.addView(refreshableView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        endIndicator = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        endIndicator.setVisibility(GONE);
        addView(endIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Creates the wrapped view, with the wrapper's XML attributes.
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * Returns the wrapped view, the same instance for the widget's life.
     */
    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
    }

    /**
     * Shows the refreshing state without calling a listener; the next onRefreshComplete clears it.
     */
    public final void setRefreshing() {
        if (!refreshing) {
            refreshing = true;
            startIndicator.setVisibility(VISIBLE);
        }
    }

    /**
     * Leaves the refreshing state; does nothing when not refreshing.
     */
    public final void onRefreshComplete() {
        if (refreshing) {
            refreshing = false;
            startIndicator.setVisibility(GONE);
            endIndicator.setVisibility(GONE);
        }
    }

    /**
     * Starts a refresh as a pull from the start ({@link Mode#PULL_FROM_START}) or the end
     * ({@link Mode#PULL_FROM_END}): the touch handling calls it when a pull is released, tests may
     * call it. Nothing happens when the mode forbids that direction, a refresh is running or no
     * listener is set. The refreshing state is entered before the listener runs.
     *
     * @return whether a refresh started
     */
    public boolean pull(Mode direction) {
        if (refreshing || !allows(direction)
                || (onRefreshListener == null && onRefreshListener2 == null)) {
            return false;
        }
        refreshing = true;
        boolean fromStart = direction == Mode.PULL_FROM_START;
        (fromStart ? startIndicator : endIndicator).setVisibility(VISIBLE);
        // Both listeners run when both are set, while in the library setting one listener clears
        // the other, so only one runs.
        if (onRefreshListener2 != null) {
            if (fromStart) {
                onRefreshListener2.onPullDownToRefresh(this);
            } else {
                onRefreshListener2.onPullUpToRefresh(this);
            }
        }
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
        return true;
    }

    /**
     * Whether a touch may start a pull; the multi-column list asks its touch filter.
     */
    protected boolean acceptsTouch(MotionEvent ev) {
        return true;
    }

    /**
     * Shows the empty view over the refreshable view: it leaves its parent and joins the frame.
     * The inner views call this from their setEmptyView.
     */
    void attachEmptyView(View view) {
        if (emptyView != null && emptyView != view && emptyView.getParent() == frame) {
            frame.removeView(emptyView);
        }
        emptyView = view;
        if (view != null && view.getParent() != frame) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
            frame.addView(view, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean wasPulling = pulling != null;
        return track(ev) || wasPulling || touchAccepted;
    }

    /**
     * Follows a gesture; returns true while it is a pull at an edge. Taps and ordinary scrolls are
     * left to the inner view.
     */
    private boolean track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                pulling = null;
                touchAccepted = mode != Mode.DISABLED && !refreshing && acceptsTouch(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                if (touchAccepted && pulling == null) {
                    float dy = ev.getY() - downY;
                    float dx = ev.getX() - downX;
                    if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                        if (dy > 0 && allows(Mode.PULL_FROM_START)
                                && !refreshableView.canScrollVertically(-1)) {
                            pulling = Mode.PULL_FROM_START;
                        } else if (dy < 0 && allows(Mode.PULL_FROM_END)
                                && !refreshableView.canScrollVertically(1)) {
                            pulling = Mode.PULL_FROM_END;
                        }
                    }
                }
                return pulling != null;
            case MotionEvent.ACTION_UP:
                Mode released = pulling;
                pulling = null;
                touchAccepted = false;
                if (released != null) {
                    float distance = ev.getY() - downY;
                    if (released == Mode.PULL_FROM_END) {
                        distance = -distance;
                    }
                    // A refresh starts once the release lies more than three touch slops past the
                    // press, while the library needs the pull to pass the size of its loading
                    // layout.
                    if (distance > 3 * touchSlop) {
                        pull(released);
                    }
                    return true;
                }
                return false;
            case MotionEvent.ACTION_CANCEL:
                pulling = null;
                touchAccepted = false;
                return false;
            default:
                return pulling != null;
        }
    }

    private boolean allows(Mode direction) {
        return mode == Mode.BOTH || mode == direction;
    }

    /**
     * Reads an optional {@code ptrMode} attribute (0 disabled, 1 start, 2 end, 3 both); without it
     * pulls come from the start.
     */
    private static Mode modeFrom(AttributeSet attrs) {
        // Any attribute named ptrMode matches, whatever its namespace. A value of 4, which is the
        // library's manual-only mode, falls to PULL_FROM_START here.
        if (attrs != null) {
            for (int index = 0; index < attrs.getAttributeCount(); index++) {
                if ("ptrMode".equals(attrs.getAttributeName(index))) {
                    switch (attrs.getAttributeIntValue(index, 1)) {
                        case 0:
                            return Mode.DISABLED;
                        case 2:
                            return Mode.PULL_FROM_END;
                        case 3:
                            return Mode.BOTH;
                        default:
                            return Mode.PULL_FROM_START;
                    }
                }
            }
        }
        return Mode.PULL_FROM_START;
    }
}
