/*
 * Requests a prompt when the rules allow it, and records a postponement, a rating or a reset.
 */
package uk.co.zalmeto.app.vertical.review.model

interface ReviewPromptController {
    fun requestPrompt(action: () -> Unit)
    fun postpone()
    fun markRated()
    fun reset()
}
