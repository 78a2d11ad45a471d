/*
 * Persists and restores the review prompt state; null means no state is stored.
 */
package uk.co.zalmeto.app.vertical.review.model

interface ReviewPromptCache {
    fun save(state: ReviewPromptState?)
    fun load(): ReviewPromptState?
}
