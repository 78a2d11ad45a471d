/*
 * Plays a sequence of Lottie animations in one view. enqueue turns each request into an internal
 * record whose composition starts loading at once, then plays it immediately if nothing is current
 * or appends it to a FIFO queue. When the current record's composition arrives, its display
 * settings, backed by defaults captured at construction, are applied and playback starts; a load
 * failure completes it and moves on. The listener attached by resume advances on every end or
 * repeat, so a looping animation yields to a queued one at a cycle boundary. pause and resume only
 * detach and attach that listener, so nothing advances until resume has been called.
 */
package uk.co.zalmeto.app.views.lottie

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import java.util.LinkedList

/**
 * Queue of animations with shared display options and simple error handling.
 */
class LottieQueuedAnimationView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleRes: Int = 0
) : LottieAnimationView(
    context,
    attributeSet,
    defStyleRes
) {
    private val queue = LinkedList<QueuedAnimationInternal>()
    private var currentAnimation: QueuedAnimationInternal? = null

    private val animatorListener =
        FinishRepeatListener { playNext() }
    /**
     * Captured once at construction from the view's own scale, scaleType and size; these fill in
     * any setting a queued animation leaves null.
     */
    private val defaultSettings: QueuedAnimation.DisplaySettings =
        QueuedAnimation.DisplaySettings(
            scale,
            scaleType,
            Size(width, height)
        )

    /**
     * Reached only with an empty queue: a looping current animation keeps running, while a
     * non-looping one resets the view and then fires its completion. The record is held in it
     * because clearQueue nulls currentAnimation.
     */
    private fun onCurrentFinished() {
        currentAnimation?.takeIf { !it.shouldLoop }?.also {
            clearQueue()
            it.completionListener()
        }
    }

    private fun playAnimation(animation: QueuedAnimationInternal) {
        // Infinite restart makes the listener fire on each repeat; a repeat count of 0 makes it
        // fire once, on end.
        if (animation.shouldLoop) {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        } else {
            repeatCount = 0
        }
        animation.startListener()
        currentAnimation = animation

        // The identity check drops a result for an animation that was replaced or cleared while
        // its composition was still loading.
        animation.compositionFetch.addListener {
            if (currentAnimation !== animation) return@addListener
            setComposition(it)
            animation.displaySettings.also { settings ->
                scale = settings.lottieScale ?: defaultSettings.lottieScale ?: 1f
                scaleType = settings.scaleType ?: defaultSettings.scaleType ?: ImageView.ScaleType.CENTER
                layoutParams.width = (settings.size ?: defaultSettings.size)?.width ?: 0
                layoutParams.height = (settings.size ?: defaultSettings.size)?.height ?: 0
            }
            playAnimation()
        }

        // If the failed animation is still current, its completion fires anyway and the next
        // queued item, if any, is played, so one bad asset does not stall the chain.
        animation.compositionFetch.addFailureListener {
            timber.log.Timber.e(it, "Failed to load animation composition")
            if (currentAnimation === animation) {
                currentAnimation = null
                animation.completionListener()
                queue.poll()?.also { next -> playAnimation(next) }
            }
        }
    }

    /**
     * The composition load starts here, at enqueue time, not when the animation reaches the front
     * of the queue.
     */
    private fun QueuedAnimation.toInternal(): QueuedAnimationInternal =
        when (val s = source) {
            is AnimationSource.AssetsFile -> {
                val fromAssets = LottieCompositionFactory.fromAsset(context, s.fileName)
                QueuedAnimationInternal(
                    fromAssets,
                    displaySettings,
                    shouldLoop,
                    source,
                    startListener,
                    completionListener
                )
            }
        }

    /**
     * With an item queued, the current animation's completion fires before the next one starts;
     * with none, onCurrentFinished decides whether to stop.
     */
    private fun playNext() {
        queue.poll()?.also {
            currentAnimation?.completionListener?.invoke()
            playAnimation(it)
        } ?: run {
            onCurrentFinished()
            return
        }
    }

    /**
     * Clears current animations queue and stops playing current animation
     */
    fun clearQueue() {
        // Nulling currentAnimation also causes pending composition callbacks for the old record to
        // be ignored.
        cancelAnimation()
        queue.clear()
        currentAnimation = null
    }

    /**
     * Pauses chain of animations
     */
    fun pause() {
        removeAnimatorListener(animatorListener)
    }

    /**
     * Resumes chain of animations
     */
    fun resume() {
        addAnimatorListener(animatorListener)
    }

    /**
     * Queues [animation] to play it one by one with scheduled previously
     * @param replaceQueue should clear current animations if there is some
     */
    fun enqueue(animation: QueuedAnimation, replaceQueue: Boolean = false) {
        if (replaceQueue) {
            clearQueue()
        }

        val internal = animation.toInternal()
        // With nothing current, playback starts now; otherwise the item waits for playNext, which
        // covers a looping animation that is still running.
        if (currentAnimation == null) {
            playAnimation(internal)
        } else {
            queue += internal
        }
    }

    init {
        // Merge paths are enabled for every composition this view shows.
        enableMergePathsForKitKatAndAbove(true)
    }
}
