/*
 * Records that the customer's onboarding state should become Active by adding a set-state action
 * to the onboarding request held in shared login data.
 */
package uk.co.zalmeto.app.auth.stages.corvette.interstitial

import javax.inject.Inject
import uk.co.zalmeto.app.auth.stages.corvette.CorvetteAction
import uk.co.zalmeto.app.auth.stages.corvette.CorvetteSharedLoginData
import uk.co.zalmeto.corvettesdk.customeronboarding.model.OnboardingAction

class OnboardingStateUpdater @Inject constructor() {

    @Inject lateinit var corvetteSharedLoginData: CorvetteSharedLoginData

    /**
     * Each call hands a new set-state action with the value Active to the shared request; nothing
     * is sent from here.
     */
    fun markActive() {
        val request = corvetteSharedLoginData.onboardingRequest
        request.addAction(OnboardingAction(CorvetteAction.SET_STATE_ACTION.value, "Active"))
    }
}
