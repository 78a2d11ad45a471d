package uk.co.zalmeto.corvettesdk.customeronboarding.model

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

/** The outcome of each step in the onboarding process. */
@DoNotObfuscate
data class StepResults(
    val setMoi: StepOutcome,
    val acceptTsAndCs: StepOutcome,
    val setState: StepOutcome,
    val fulfill: StepOutcome
)
