/*
 * Appends onboarding actions to the request held in shared login data: a terms acceptance with no
 * value and, on its own flag, a setting whose value is a boolean as text.
 */
package uk.co.zalmeto.app.auth.stages.corvette.interstitial

import javax.inject.Inject
import uk.co.zalmeto.app.auth.stages.corvette.CorvetteAction
import uk.co.zalmeto.app.auth.stages.corvette.CorvetteSharedLoginData
import uk.co.zalmeto.corvettesdk.customeronboarding.model.OnboardingAction

class OnboardingActionDispatcher @Inject constructor() {

    /**
     * Field-injected, so it must be set before recordOnboardingActions runs or access throws.
     */
    @Inject
    lateinit var corvetteSharedLoginData: CorvetteSharedLoginData

    fun recordOnboardingActions(acceptTsAndCs: Boolean,
                                setMoi: Boolean, moiValue: Boolean) {
        if (acceptTsAndCs)
            corvetteSharedLoginData.onboardingRequest.addAction(OnboardingAction(CorvetteAction.ACCEPT_TS_AND_CS_ACTION.value, null))

        // moiValue is read only when setMoi is true and becomes "true" or "false".
        if (setMoi)
            corvetteSharedLoginData.onboardingRequest.addAction(OnboardingAction(CorvetteAction.SET_MOI_ACTION.value, moiValue.toString()))
    }
}
