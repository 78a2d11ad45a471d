/*
 * Decides on the I/O scheduler whether to run a caller's prompt action, and delivers the result on
 * the main scheduler. State is held in memory and mirrored to the cache, and reads fall back to
 * the cache whenever the in-memory copy is null. The state's type picks which of the three rule
 * sets the decider applies. When the feature flag is off, the decider and the stored state are
 * both cleared instead of a decision being made.
 */
package uk.co.zalmeto.app.vertical.review.model

import io.reactivex.Scheduler
import io.reactivex.Single
import uk.co.zalmeto.app.utils.featureflags.FeatureFlagProvider

class ReviewPromptControllerImpl(private val featureFlags: FeatureFlagProvider,
                                 private val cache: ReviewPromptCache,
                                 private val decider: ReviewPromptDecider,
                                 private val neverSeenRulesCriteria: ReviewRulesCriteria,
                                 private val ratedRulesCriteria: ReviewRulesCriteria,
                                 private val postponedRulesCriteria: ReviewRulesCriteria,
                                 private val mainScheduler: Scheduler,
                                 private val ioScheduler: Scheduler) : ReviewPromptController {

    private var currentState: ReviewPromptState? = null

    /**
     * The flag is checked on every request, so turning it off wipes saved progress the next time a
     * prompt is requested.
     */
    private fun runIfFeatureEnabled(action: () -> Unit) = when(featureFlags.isEnabled("reviewprompt")) {
        true -> action()
        else -> reset()
    }

    private fun loadState(): ReviewPromptState? = currentState ?: cache.load()

    private fun saveState(state: ReviewPromptState?) {
        currentState = state
        cache.save(state)
    }

    override fun requestPrompt(action: () -> Unit) {
        runIfFeatureEnabled {
            // When nothing is stored, a fresh NeverSeen state is used for this decision only and
            // is not saved.
            val state = loadState() ?: ReviewPromptState(ReviewPromptStateType.NeverSeen)

            Single.create<Boolean> { emitter ->
                val shouldShow = when(state.type) {
                    ReviewPromptStateType.NeverSeen -> decider.shouldShow(state, neverSeenRulesCriteria)
                    ReviewPromptStateType.Rated -> decider.shouldShow(state, ratedRulesCriteria)
                    ReviewPromptStateType.Postponed -> decider.shouldShow(state, postponedRulesCriteria)
                    ReviewPromptStateType.Unknown -> false
                }

                emitter.onSuccess(shouldShow)
            }
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({
                    shouldShow -> if(shouldShow) action()
                }, {  })
        }
    }

    override fun postpone() {
        // Each new state carries the current time and an empty events list, so intervals are
        // measured from this call.
        saveState(ReviewPromptState(ReviewPromptStateType.Postponed))
    }

    override fun markRated() {
        saveState(ReviewPromptState(ReviewPromptStateType.Rated))
    }

    override fun reset() {
        decider.reset()
        saveState(null)
    }
}
