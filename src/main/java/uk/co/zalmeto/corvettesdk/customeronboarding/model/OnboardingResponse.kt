package uk.co.zalmeto.corvettesdk.customeronboarding.model

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

/** Response model for the onboarding API. */
@DoNotObfuscate
data class OnboardingResponse(
    val succeeded: Boolean,
    val stepResults: StepResults
)
