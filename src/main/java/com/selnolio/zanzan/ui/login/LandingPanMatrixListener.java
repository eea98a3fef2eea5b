/*
 * Pans the front landing image left as the animation runs, by 7% of its width per unit of animated
 * value, truncated to whole pixels.
 */
package com.selnolio.zanzan.ui.login;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

class LandingPanMatrixListener implements ValueAnimator.AnimatorUpdateListener {
    final LoginLandingActivity activity;

    LandingPanMatrixListener(final LoginLandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float time = (Float) animation.getAnimatedValue();
        Matrix matrix = new Matrix();
        // Each frame starts from a fresh copy of the base matrix, so shifts don't pile up; for
        // example, width 1000 at 0.5 shifts 35 px left.
        matrix.set(activity.imageMatrix);
        matrix.postTranslate(-(int)(time * activity.frontImage.getWidth() * 0.07), 0);
        activity.frontImage.setImageMatrix(matrix);
    }
}
