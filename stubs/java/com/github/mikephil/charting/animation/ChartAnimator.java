// Stand-in for the chart library's ChartAnimator: x/y drawing phases (0..1) animated by animateX/animateY.
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;

public class ChartAnimator {

    private final Runnable onUpdate;
    private float phaseX = 1f;
    private float phaseY = 1f;

    /** onUpdate (may be null) is run on every animation frame, e.g. to invalidate the chart. */
    public ChartAnimator(Runnable onUpdate) {
        this.onUpdate = onUpdate;
    }

    public float getPhaseX() {
        return phaseX;
    }

    public float getPhaseY() {
        return phaseY;
    }

    /**
     * Frames follow ValueAnimator's default accelerate-decelerate timing, whereas MPAndroidChart's
     * animateX(int) and animateY(int) run linearly; its constructor takes an
     * AnimatorUpdateListener instead of a Runnable.
     */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(Math.max(0, durationMillis));
        animator.addUpdateListener(a -> {
            phaseX = (float) a.getAnimatedValue();
            if (onUpdate != null) {
                onUpdate.run();
            }
        });
        phaseX = durationMillis > 0 ? 0f : 1f;
        animator.start();
    }

    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(Math.max(0, durationMillis));
        animator.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            if (onUpdate != null) {
                onUpdate.run();
            }
        });
        phaseY = durationMillis > 0 ? 0f : 1f;
        animator.start();
    }
}
