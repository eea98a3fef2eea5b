/*
 * Turns a horizontal drag on the card area into a swipe through the previous, current and next
 * cards of LabelContentActivity. Each event first reloads the touch slop and fling limits, and
 * ACTION_DOWN clears all gesture flags. Moves past the slop start a one-time zoom of the three
 * cards and fade-in of the overlay, then move them with the finger once baselineSet is true. On
 * up, cancel or outside, and only after a drag, the distance or the fling speed chooses between
 * sliding back, sliding forward or snapping back. baselineSet is only ever cleared here; the zoom
 * animation's listener is handed this object.
 */
package com.selnolio.zanzan.ui.labelcontent;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

class AnimationState implements View.OnTouchListener {

    /**
     * Volatile because it is set outside this class. Until it is true the cards zoom but do not
     * follow the finger.
     */
    volatile boolean baselineSet;

    final LabelContentActivity activity;
    private int touchSlop;

    /**
     * The finger offset at the moment tracking begins, so the cards don't jump by the distance
     * already moved: if the finger is at +40 px then, at +100 px the cards move 60 px.
     */
    private float baseOffset;

    private boolean animationStarted;
    private boolean isSwiping;
    private boolean isDragging;

    private float downX;
    private float downY;

    private int minFlingVelocity;
    private int maxFlingVelocity;
    private VelocityTracker velocityTracker;

    AnimationState(LabelContentActivity labelContentActivity) {
        this.activity = labelContentActivity;
    }

    private void onTouchDown(MotionEvent motionEvent) {

        downX = motionEvent.getX();
        downY = motionEvent.getY();

        // A tap never reaches onTouchUp, so its tracker is recycled here.
        if (velocityTracker != null) {
            velocityTracker.recycle();
        }
        velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(motionEvent);
    }

    private boolean onTouchMove(MotionEvent motionEvent) {
        boolean isMoving = false;
        if (velocityTracker != null) {

            velocityTracker.addMovement(motionEvent);
            float offsetX = motionEvent.getX() - downX;
            float offsetY = motionEvent.getY() - downY;

            // The slop test runs only until the zoom starts. After that, isSwiping stays true
            // until the next ACTION_DOWN.
            if ((Math.abs(offsetX) > touchSlop) && !animationStarted) {
                isSwiping = true;
            }

            if (isSwiping) {
                activity.setCommentBarVisible(true);

                // Current card size
                int width = activity.currentCard.getWidth();
                int height = activity.currentCard.getHeight();

                // The zoom and pull-in run once per gesture; later moves only change the
                // translations.
                if (!animationStarted) {
                    animationStarted = true;

                    // Zoom current card
                    activity.currentCard.animate().scaleX(0.84f).scaleY(0.84f).setDuration(300).setListener(new EnableFlagAnimatorListener(this)).start();

                    // Pull next card in from the right by 12% of the card width
                    activity.nextCard.animate().scaleX(0.84f).scaleY(0.84f).translationX(activity.nextCard.getWidth() - width * 0.12f).setDuration(300).start();

                    // Pull previous card in from the left by 12% of the card width
                    activity.previousCard.animate().scaleX(0.84f).scaleY(0.84f).translationX(-activity.previousCard.getWidth() + width * 0.12f).setDuration(300).start();

                    activity.overlayImage.animate().alpha(1).setDuration(300).start();
                }

                if (baselineSet) {

                    // A baseOffset under 0.05 means it is not captured yet. If the finger is
                    // within 0.05 px of its start at that moment, it is captured again on the next
                    // move.
                    if (Math.abs(baseOffset) < 0.05) {
                        baseOffset = offsetX;
                    } else {
                        float xTranslate = offsetX - baseOffset;
                        activity.overlayImage.setTranslationX(xTranslate);
                        activity.currentCard.setTranslationX(xTranslate);
                        // The next card sits one width to the right, minus 12%, and moves with the
                        // finger: width 1000 and xTranslate -200 give 1000 - 200 - 120 = 680.
                        activity.nextCard.setTranslationX(activity.nextCard.getMeasuredWidth() + xTranslate - activity.nextCard.getMeasuredWidth() * 0.12f);
                        activity.previousCard.setTranslationX(-activity.previousCard.getWidth() + xTranslate + activity.previousCard.getWidth() * 0.12f);
                    }
                }
                isMoving = true;
            }
        }
        return isMoving;
    }

    private void onTouchUp(MotionEvent motionEvent) {
        if (velocityTracker != null) {

            velocityTracker.addMovement(motionEvent);
            // Despite the name, this is signed: positive means the finger ended to the right of
            // where it went down.
            float absOffsetX = motionEvent.getX() - downX;
            velocityTracker.computeCurrentVelocity(1000);
            float absVelocityX = Math.abs(velocityTracker.getXVelocity());
            float absVelocityY = Math.abs(velocityTracker.getYVelocity());
            boolean isFling = false;
            boolean isRightSwipe = false;
            // Dragging past half the card width counts on distance alone, whatever the speed.
            // Integer halving: a 1080 px card needs more than 540 px.
            if ((Math.abs(absOffsetX) > (activity.currentCard.getWidth() / 2)) && isSwiping) {
                isFling = true;
                if (absOffsetX > 0) {
                    isRightSwipe = true;
                }

            } else {

                // Otherwise, the speed in px/s (units of 1000 ms) must lie between three times the
                // system minimum and the maximum, and be more horizontal than vertical.
                if ((minFlingVelocity <= absVelocityX) && (absVelocityX <= maxFlingVelocity) && (absVelocityY < absVelocityX)) {
                    isFling = true;
                    // A rightward motion brings in the previous card and a leftward one brings in
                    // the next card.
                    if (velocityTracker.getXVelocity() > 0) {
                        isRightSwipe = true;
                    }
                }
            }

            if (isFling) {
                if (isRightSwipe) {
                    activity.slideToPreviousCard();
                } else {
                    activity.slideToNextCard();
                }
            } else {
                activity.resetCardPositions();
            }

            if (velocityTracker != null) {
                // Nulling the tracker keeps the next ACTION_DOWN from recycling it a second time.
                velocityTracker.recycle();
                velocityTracker = null;
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        ViewConfiguration viewConfig = ViewConfiguration.get(activity.context);
        touchSlop = viewConfig.getScaledTouchSlop();
        // The system minimum fling speed is tripled, so short flicks fall back to
        // resetCardPositions.
        minFlingVelocity = viewConfig.getScaledMinimumFlingVelocity() * 3;
        maxFlingVelocity = viewConfig.getScaledMaximumFlingVelocity();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                onTouchDown(event);
                isDragging = false;
                isSwiping = false;
                baselineSet = false;
                animationStarted = false;
                baseOffset = 0;
                break;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE: {
                // Only a drag that became a swipe is settled here. A tap leaves the cards
                // untouched.
                if (isDragging) {
                    onTouchUp(event);
                }
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                boolean moveFlag = onTouchMove(event);
                // Once any move has swiped, the gesture counts as a drag until the next
                // ACTION_DOWN.
                isDragging = isDragging || moveFlag;
                break;
            }
        }

        // Returning false before a drag leaves the event to the view's own handling, such as the
        // card area's click listener. Returning true afterwards consumes the rest of the gesture.
        return isDragging;
    }

}
