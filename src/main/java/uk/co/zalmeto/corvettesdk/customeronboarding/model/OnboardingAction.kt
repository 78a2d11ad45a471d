package uk.co.zalmeto.corvettesdk.customeronboarding.model

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

/** A single action to perform during an onboarding request. */
@DoNotObfuscate
data class OnboardingAction(
    val name: String,
    val value: String?
)
