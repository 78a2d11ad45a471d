/*
 * Describes one animation asset to play, with display settings, looping on by default, and no-op
 * start and completion callbacks.
 */
package uk.co.zalmeto.app.vertical.subscription.payments

import uk.co.zalmeto.app.views.lottie.QueuedAnimation.DisplaySettings

data class UpsellAnimation(
        val assetFileName: String,
        val displaySettings: DisplaySettings = DisplaySettings(),
        val shouldLoop: Boolean = true,
        val startedAction: () -> Unit = {},
        val completedAction: () -> Unit = {}
)
