/*
 * Runs animateUp and animateDown on two separate ValueAnimators, each reporting integers to the
 * caller's onUpdate. Starting a run cancels the previous run of the same kind, so at most one run
 * of each kind is active and their values never interleave.
 */
package uk.co.zalmeto.app.vertical.score.views.scoredial.v2.arc.geometry

import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

/**
 * ValueAnimator based: the dial value eases in, the alpha eases out. A value is reported once even
 * when several frames land on it.
 */
internal class DefaultArcAnimator : ArcAnimator {

    private var valueAnimator: ValueAnimator? = null
    private var alphaAnimator: ValueAnimator? = null

    override fun animateUp(from: Int, to: Int, duration: Long, onUpdate: (Int) -> Unit) {
        // Cancelling first stops the old animator's listener from reporting values between the new
        // run's values.
        valueAnimator?.cancel()
        valueAnimator = start(from, to, duration, DecelerateInterpolator(), onUpdate)
    }

    override fun animateDown(from: Int, to: Int, duration: Long, onUpdate: (Int) -> Unit) {
        alphaAnimator?.cancel()
        alphaAnimator = start(from, to, duration, AccelerateInterpolator(), onUpdate)
    }

    private fun start(from: Int, to: Int, duration: Long, interpolator: android.animation.TimeInterpolator,
                      onUpdate: (Int) -> Unit): ValueAnimator {
        // Fresh for each start, so a new run always reports its first value, even when it equals
        // the last value of the run before.
        var last: Int? = null
        return ValueAnimator.ofInt(from, to).apply {
            this.duration = duration
            this.interpolator = interpolator
            addUpdateListener {
                val value = it.animatedValue as Int
                if (value != last) {
                    last = value
                    onUpdate(value)
                }
            }
            start()
        }
    }
}
