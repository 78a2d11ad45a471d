/*
 * Holds the ordered actions plus two flags sent as the onboarding request body.
 */
package uk.co.zalmeto.corvettesdk.customeronboarding.model

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

/** The request model for the onboarding API. */
@DoNotObfuscate
data class OnboardingRequest(
    val actions: MutableList<OnboardingAction>,
    var continueOnError: Boolean,
    var checkIfAlreadyDone: Boolean
) {
    /**
     * Appends in place, so copies made with copy() share this same list and see the new action.
     */
    fun addAction(action: OnboardingAction) {
        actions.add(action)
    }
}
