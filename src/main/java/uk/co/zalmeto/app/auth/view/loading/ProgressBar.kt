/*
 * Shows a percentage by sliding two full-width child views horizontally. Setting targetPercentage
 * clamps the value and, after the first layout, converts it to pixels and animates both children
 * there. The first onLayout parks the bar at 0 instantly. Running animators sit in one list, so
 * every move cancels the last one.
 */
package uk.co.zalmeto.app.auth.view.loading

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import kotlin.math.abs
import net.intellectsoft.experian.R

class ProgressBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // MARK: - Private properties

    private val progressView: View
    private val secondaryProgressView: View
    private var previousPercentage = 0

    var targetPercentage = 0
        set(value) {
            // Kept so that a fixed duration can be scaled by the size of the step.
            previousPercentage = field
            // Percentage is kept between 0 and 100
            field = value.coerceIn(0, 100)
            // Before the first layout nothing animates; the stored value only shows on the next
            // set or on refreshProgress.
            if (!pendingInitialAnimation) {
                updateProgress()
            }
        }

    private var fixedDuration = 0
    private var progressColorRes = R.color.tint_purple_light
    private var pendingInitialAnimation = true
    private var lastWidth: Int? = null
    private var animators = mutableListOf<ViewPropertyAnimator>()

    // MARK: - Public properties

    var animated = true

    /**
     * A fixed duration is the time for a full 0–100 move and is scaled by the step, so 2000 from
     * 20 to 70 gives 1000 ms. Otherwise any move below 100 takes 10 s and reaching 100 takes 0.5
     * s.
     */
    private val animationDuration: Int
        get() = when {
            !animated -> 0
            fixedDuration != 0 -> percentToPixels(
                    fixedDuration,
                    abs(targetPercentage - previousPercentage))
            targetPercentage < 100 -> 10_000
            else -> 500
        }

    init {
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        layoutParams.gravity = Gravity.START

        secondaryProgressView = View(context).apply {
            this.layoutParams = layoutParams
            setBackgroundResource(R.drawable.loading_progressbar_secondary_progress_background)
        }

        progressView = View(context).apply {
            this.layoutParams = layoutParams
        }

        addView(secondaryProgressView)
        addView(progressView)

        // Read values from XML (indices within R.styleable.ProgressBar)
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.ProgressBar, 0, 0)
        // Indices 0, 1 and 2 hold the percentage, the fill resource and the fixed duration;
        // recycle runs even if reading throws.
        try {
            progressColorRes = attributes.getResourceId(1, R.color.tint_purple_light)
            // The setter runs while pendingInitialAnimation is still true, so only the value is
            // stored.
            targetPercentage = attributes.getInteger(0, 0)
            fixedDuration = attributes.getInteger(2, 0)
        } finally {
            attributes.recycle()
        }

        clipToOutline = true
        progressView.setBackgroundResource(progressColorRes)
        val progressBackground = progressView.background
        // A fill that is an animation-list loops with 500 ms cross-fades.
        if (progressBackground is AnimationDrawable) {
            startProgressAnimation(progressBackground)
        }
    }

    // MARK: - View lifecycle and layout

    override fun onLayout(
            changed: Boolean,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)

        // First layout places the bar at 0% without animation
        if (pendingInitialAnimation) {
            animateTo(0, 0)
            pendingInitialAnimation = false
        }
    }

    // MARK: - Helpers

    private fun animateTo(x: Int, duration: Int) {
        // Cancelling first stops an earlier move from fighting the new one.
        animators.cancelAndClear()

        // Children are full width, so shifting by x - width leaves x pixels visible: width 400 at
        // 25% gives x 100 and translationX -300.
        val translationX = (x - width).toFloat()

        // Move both views by translation
        val leadingProgressAnimator = progressView.animate()
                .translationX(translationX)
                .setDuration(duration.toLong())
        val trailingProgressAnimator = secondaryProgressView.animate()
                .translationX(translationX)
                .setDuration(duration.toLong())

        animators.addAll(leadingProgressAnimator, trailingProgressAnimator)
        animators.startAll()
    }

    private fun updateProgress() {
        val newWidth = percentToPixels(width, targetPercentage)
        // The first call always animates; later calls skip when rounding gives the same width.
        if (lastWidth == null || newWidth != lastWidth) {
            lastWidth = newWidth
            animateTo(newWidth, animationDuration)
        }
    }

    // MARK: - Actions

    fun cancelAnimations() {
        // Cancels but keeps the list; the next animateTo clears it.
        animators.cancelAll()
    }

    fun refreshProgress() {
        updateProgress()
    }

    //  MARK: - ProgressBarHelper

    companion object ProgressBarHelper {

        private fun percentToPixels(width: Int, percent: Int): Int {
            // rint rounds halves to even, so width 333 at 50% is 166.5 and gives 166.
            val pixels = width * percent.toFloat() / 100
            return Math.rint(pixels.toDouble()).toFloat().toInt()
        }

        private fun startProgressAnimation(progressBackground: AnimationDrawable) {
            progressBackground.isOneShot = false
            progressBackground.setEnterFadeDuration(500)
            progressBackground.setExitFadeDuration(500)
            progressBackground.start()
        }
    }
}
