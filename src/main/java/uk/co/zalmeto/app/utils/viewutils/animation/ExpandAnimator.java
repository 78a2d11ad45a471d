/*
 * Animates a view's layout height between zero and its content height. show() sets wrap_content,
 * makes the view visible and arms a one-shot pre-draw hook that starts the expand animation from
 * the laid-out height, ending back at wrap_content. collapse() shrinks from the measured height to
 * zero, then sets GONE. Both directions share targetHeight and speedFactor.
 */
package uk.co.zalmeto.app.utils.viewutils.animation;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Util class for expanding / collapsing given view with animation
 */
public class ExpandAnimator {

    private final View view;
    private int targetHeight;
    /**
     * Milliseconds of animation per dp of height; the default 5 gives 200 ms for a 40 dp view.
     */
    private int speedFactor = 5;

    public ExpandAnimator(final View view) {
        this.view = view;
    }

    /**
     * Removes itself so it fires once per show(); returning false cancels that frame's draw, so
     * the full-height view is not drawn before the animation starts.
     */
    private final ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
            expand();
            return false;
        }
    };

    private final Animation expandAnimation = new Animation() {
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Height grows with the interpolated fraction, e.g. target 300 px at 0.5 gives 150 px.
            layoutParams.height = (int) (targetHeight * interpolatedTime);
            view.requestLayout();
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    };

    private final Animation collapseAnimation = new Animation() {
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Subtracts the grown part so the height runs from targetHeight down to 0.
            layoutParams.height = targetHeight - (int) (targetHeight * interpolatedTime);
            view.requestLayout();
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    };

    private final Animation.AnimationListener expandListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // make sure view wraps its content
            final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Replaces the fixed final pixel height so later content changes still resize the
            // view.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            view.requestLayout();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };

    private final Animation.AnimationListener collapseListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // The layout height stays at zero; show() restores wrap_content before the next
            // expand.
            view.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };

    /**
     * Reads the content height from the wrap_content layout, then drops to 1 px so the view does
     * not flash at full size before the first frame.
     */
    private void expand() {
        // get real height
        targetHeight = view.getHeight();

        // set height to 1 px
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = 1;
        view.requestLayout();

        // set listener for animation and start it
        expandAnimation.setAnimationListener(expandListener);
        expandAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        expandAnimation.setDuration(computeDuration(targetHeight));
        view.startAnimation(expandAnimation);
    }

    /**
     * Converts pixels to dp, then scales: 600 px at density 3 is 200 dp, so speedFactor 5 gives
     * 1000 ms; the int cast truncates.
     */
    private int computeDuration(final int targetHeight) {
        final Resources resources = view.getContext().getResources();
        final DisplayMetrics metrics = resources.getDisplayMetrics();

        // duration scales with the height in dp
        final int dpHeight = (int) (speedFactor * targetHeight / metrics.density);

        return dpHeight;
    }

    /**
     * Uses the measured height, so a view never measured gives 0 and a zero-length animation.
     */
    public void collapse() {
        // get real height
        targetHeight = view.getMeasuredHeight();

        // set listener for animation and start it
        collapseAnimation.setAnimationListener(collapseListener);
        collapseAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        collapseAnimation.setDuration(computeDuration(targetHeight));
        view.startAnimation(collapseAnimation);
    }

    /**
     * The next layout pass measures the wrap_content height, which the pre-draw hook then reads in
     * expand().
     */
    public void show() {
        view.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setVisibility(View.VISIBLE);
    }

    public void setSpeedFactor(final int speedFactor) {
        this.speedFactor = speedFactor;
    }
}
