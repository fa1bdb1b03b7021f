/*
 * init builds six invisible circle views centered in the layout and one AnimatorSet that runs, for
 * each, scaleX and scaleY from 1 to 6 and alpha from 1 to 0, repeating forever. Each ripple's
 * first run is delayed 500 ms more than the one before, so circles leave the center half a second
 * apart. animationRunning, not the AnimatorSet, decides whether start and stop act, so repeated
 * calls do nothing.
 */
package com.norvalia.tracknext.ui.custom;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A layout that draws expanding, fading circles behind its children (a "searching" ripple).
 * startRippleAnimation starts it, stopRippleAnimation stops it and hides the circles.
 */
public class RippleBackground extends RelativeLayout {
    private static final int RIPPLE_COUNT = 6;
    private static final int DURATION_MS = 3000;
    private static final float SCALE = 6.0f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float rippleRadius;
    private final List<RippleView> rippleViews = new ArrayList<>();
    private AnimatorSet animatorSet;
    private boolean animationRunning = false;

    public RippleBackground(Context context) {
        super(context);
        init(context);
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RippleBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // In the layout editor nothing is built and animatorSet stays null, which
        // startRippleAnimation checks before starting.
        if (isInEditMode()) {
            return;
        }
        float density = context.getResources().getDisplayMetrics().density;
        // A 32dp radius, e.g. 96px on a density 3 screen, makes each circle view 192px square.
        rippleRadius = 32 * density;
        paint.setStyle(Paint.Style.FILL);
        // A fixed opaque fill; nothing is read from attributes.
        paint.setColor(Color.argb(255, 0x00, 0x96, 0x88));

        int size = (int) (2 * rippleRadius);
        LayoutParams params = new LayoutParams(size, size);
        params.addRule(CENTER_IN_PARENT, TRUE);

        animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        List<Animator> animators = new ArrayList<>();
        // 3000 / 6 = 500 ms, so ripple i first starts at i × 500 ms: 0, 500, up to 2500.
        int delay = DURATION_MS / RIPPLE_COUNT;
        for (int i = 0; i < RIPPLE_COUNT; i++) {
            RippleView rippleView = new RippleView(context);
            // Added at index i before any XML children are inflated, so the ripples draw first and
            // sit behind the layout's content.
            addView(rippleView, i, params);
            rippleViews.add(rippleView);
            animators.add(repeating(ObjectAnimator.ofFloat(rippleView, "scaleX", 1.0f, SCALE), i * delay));
            animators.add(repeating(ObjectAnimator.ofFloat(rippleView, "scaleY", 1.0f, SCALE), i * delay));
            animators.add(repeating(ObjectAnimator.ofFloat(rippleView, "alpha", 1.0f, 0f), i * delay));
        }
        animatorSet.playTogether(animators);
    }

    /**
     * The start delay applies only to the first run; repeats restart at once, so the stagger holds
     * for as long as the set runs.
     */
    private static ObjectAnimator repeating(ObjectAnimator animator, long startDelay) {
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.RESTART);
        animator.setStartDelay(startDelay);
        animator.setDuration(DURATION_MS);
        return animator;
    }

    public void startRippleAnimation() {
        if (!isRippleAnimationRunning() && animatorSet != null) {
            for (RippleView rippleView : rippleViews) {
                rippleView.setVisibility(VISIBLE);
            }
            animatorSet.start();
            animationRunning = true;
        }
    }

    public void stopRippleAnimation() {
        if (isRippleAnimationRunning()) {
            // end() stops all the infinite animators; hiding the views afterwards keeps their
            // final frame off screen.
            animatorSet.end();
            for (RippleView rippleView : rippleViews) {
                rippleView.setVisibility(INVISIBLE);
            }
            animationRunning = false;
        }
    }

    public boolean isRippleAnimationRunning() {
        return animationRunning;
    }

    private class RippleView extends View {
        RippleView(Context context) {
            super(context);
            setVisibility(INVISIBLE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The circle fills the view's own bounds; the scale animators then enlarge it up to
            // six times, e.g. 192px to 1152px.
            float radius = Math.min(getWidth(), getHeight()) / 2f;
            canvas.drawCircle(radius, radius, radius, paint);
        }
    }
}
