/*
 * Feeds an UpsellAnimations result into a LottieQueuedAnimationView. An empty list clears the
 * queue. Otherwise each animation is enqueued in list order as an assets-file source, with its
 * display settings, loop flag, and start and completion actions.
 */
package uk.co.zalmeto.app.vertical.subscription.payments

import uk.co.zalmeto.app.views.lottie.AnimationSource
import uk.co.zalmeto.app.views.lottie.LottieQueuedAnimationView
import uk.co.zalmeto.app.views.lottie.QueuedAnimation

fun bindAnimations(view: LottieQueuedAnimationView, animations: UpsellAnimations) {
    if (animations.isEmpty) {
        view.clearQueue()
        return
    }

    animations.animations.forEach {
        view.enqueue(
                animation = QueuedAnimation(
                        source = AnimationSource.AssetsFile(it.assetFileName),
                        displaySettings = it.displaySettings,
                        shouldLoop = it.shouldLoop,
                        startListener = it.startedAction,
                        completionListener = it.completedAction
                )
        )
    }
}
