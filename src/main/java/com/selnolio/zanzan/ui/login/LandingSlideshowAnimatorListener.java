/*
 * Drives a looping slideshow that cycles through three slides on the landing screen. At each
 * animation start it shows the slide for the shared static currentIndex. At each end it advances
 * the index, loads the next back image and starts the same animator again, so the cycle repeats.
 * All four lists are read at index mod 3, so each needs at least three entries.
 */
package com.selnolio.zanzan.ui.login;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.widget.ImageView;

import java.util.List;

class LandingSlideshowAnimatorListener implements Animator.AnimatorListener {
    final LoginLandingActivity activity;
    final List imageResIds, titles, subtitles, nextImageResIds;
    final ValueAnimator animator;

    LandingSlideshowAnimatorListener(final LoginLandingActivity activity,
                                            final List imageResIds,
                                            final List titles,
                                            final List subtitles,
                                            final List nextResIds,
                                            final ValueAnimator animator) {
        this.activity = activity;
        this.imageResIds = imageResIds;
        this.titles = titles;
        this.subtitles = subtitles;
        this.nextImageResIds = nextResIds;
        this.animator = animator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // currentIndex is static, so its value carries over between landing activity instances.
        LoginLandingActivity.currentIndex++;
        activity.backImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // For example, index 2 becomes 3, so the back image takes entry 0 of nextImageResIds.
        activity.backImage.setImageResource((Integer)nextImageResIds.get(LoginLandingActivity.currentIndex % 3));
        animator.start();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.overlayImage.setImageResource((Integer)imageResIds.get(LoginLandingActivity.currentIndex % 3));
        activity.slogan.setText((CharSequence)titles.get(LoginLandingActivity.currentIndex % 3));
        activity.subtitle.setText((CharSequence)subtitles.get(LoginLandingActivity.currentIndex % 3));
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
