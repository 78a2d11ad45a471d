/*
 * Animator listener that calls one callback both when an animation ends and each time it repeats,
 * and ignores start and cancel, so a chain can advance on either event.
 */
package uk.co.zalmeto.app.views.lottie

import android.animation.Animator

internal class FinishRepeatListener(private val finishedOrRepeating: () -> Unit) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
        finishedOrRepeating()
    }

    override fun onAnimationEnd(animation: Animator) {
        finishedOrRepeating()
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationStart(animation: Animator) = Unit
}
