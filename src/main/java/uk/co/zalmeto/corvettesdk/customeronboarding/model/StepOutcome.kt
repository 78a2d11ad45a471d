package uk.co.zalmeto.corvettesdk.customeronboarding.model

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

/** Result of a step in the onboarding process. */
@DoNotObfuscate
enum class StepOutcome {
    /** Step was done. */
    done,
    /** Step was not done. */
    not_done,
    /** Step failed. */
    failed
}
