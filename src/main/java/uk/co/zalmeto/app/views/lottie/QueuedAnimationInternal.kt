/*
 * Internal record for a queued animation that pairs the request's fields with the LottieTask
 * already loading its composition. The view checks records by reference identity to decide whether
 * a load result still applies. equals and hashCode, by contrast, compare every field, including
 * the task and the lambdas, through their own equals.
 */
package uk.co.zalmeto.app.views.lottie

import com.airbnb.lottie.LottieTask

internal class QueuedAnimationInternal(
    val compositionFetch: LottieTask<com.airbnb.lottie.LottieComposition>,
    val displaySettings: QueuedAnimation.DisplaySettings,
    val shouldLoop: Boolean,
    val source: AnimationSource,
    val startListener: () -> Unit,
    val completionListener: () -> Unit
) {
    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is QueuedAnimationInternal -> false
            else ->
                compositionFetch == other.compositionFetch
                    && displaySettings == other.displaySettings
                    && shouldLoop == other.shouldLoop
                    && source == other.source
                    && startListener == other.startListener
                    && completionListener == other.completionListener
        }

    /**
     * Uses the same 31-based folding as QueuedAnimation, starting from the task's hash, so it
     * stays consistent with equals across all six fields.
     */
    override fun hashCode(): Int {
        var result = compositionFetch.hashCode()
        result = 31 * result + displaySettings.hashCode()
        result = 31 * result + (if (shouldLoop) 1 else 0)
        result = 31 * result + source.hashCode()
        result = 31 * result + startListener.hashCode()
        result = 31 * result + completionListener.hashCode()
        return result
    }

    override fun toString(): String {
        return "LottieQueuedAnimationInternal(compositionFetch=$compositionFetch, displaySettings=$displaySettings, shouldLoop=$shouldLoop, source=$source, startListener=$startListener, completionListener=$completionListener)"
    }
}
