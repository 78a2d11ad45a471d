/*
 * Describes one request for LottieQueuedAnimationView: where to load it from, how to display it,
 * whether it loops, and callbacks for start and completion. Both this class and the nested
 * DisplaySettings compare by value, field by field, with hashCode built from the same fields, so
 * equal requests hash alike. The listener lambdas take part in equality, so two requests built
 * with separate lambda instances generally differ even when every other field matches.
 */
package uk.co.zalmeto.app.views.lottie

import android.util.Size
import android.widget.ImageView

/**
 * Animation data to queue
 * @see LottieQueuedAnimationView
 */
class QueuedAnimation(
    val source: AnimationSource,
    val displaySettings: DisplaySettings,
    val shouldLoop: Boolean,
    val startListener: () -> Unit,
    val completionListener: () -> Unit
) {
    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is QueuedAnimation -> false
            else ->
                source == other.source
                    && displaySettings == other.displaySettings
                    && shouldLoop == other.shouldLoop
                    && startListener == other.startListener
                    && completionListener == other.completionListener

        }

    /**
     * Fields are folded in the order equals checks them, each step multiplying the running value
     * by 31; shouldLoop contributes 1 when true and 0 when false.
     */
    override fun hashCode(): Int {
        var result = source.hashCode()
        result = 31 * result + displaySettings.hashCode()
        result = 31 * result + (if (shouldLoop) 1 else 0)
        result = 31 * result + startListener.hashCode()
        result = 31 * result + completionListener.hashCode()
        return result
    }

    /**
     * Display options for animation
     * @property lottieScale scale of animation
     * @property scaleType - [android.widget.ImageView.ScaleType]
     * @property size size of animation view
     */
    class DisplaySettings(
        val lottieScale: Float? = null,
        val scaleType: ImageView.ScaleType? = null,
        val size: Size? = null
    ) {
        /**
         * Two null fields compare equal; a null field also tells LottieQueuedAnimationView to use
         * its captured default for that setting.
         */
        override fun equals(other: Any?): Boolean =
            when {
                this === other -> true
                other !is DisplaySettings -> false
                else ->
                    lottieScale == other.lottieScale
                        && scaleType == other.scaleType
                        && size == other.size
            }

        override fun hashCode(): Int {
            // Null fields hash as 0, in line with equals treating two nulls as equal.
            var result = lottieScale?.hashCode() ?: 0
            result = 31 * result + (scaleType?.hashCode() ?: 0)
            result = 31 * result + (size?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "DisplaySettings(lottieScale=$lottieScale, scaleType=$scaleType, size=$size)"
        }
    }

    override fun toString(): String {
        return "LottieQueuedAnimation(source=$source, displaySettings=$displaySettings, shouldLoop=$shouldLoop, startListener=$startListener, completionListener=$completionListener)"
    }
}
