/*
 * Holds one registration entry as nullable fields that default to null, so absent values stay
 * null.
 */
package uk.co.zalmeto.corvettesdk.report.model

import java.util.Date

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

/**
 * The period appears both as fromDt/toDt and as registrationDuration, and nothing here links the
 * two.
 */
@DoNotObfuscate
data class RegistrationDetail(
    val fromDt: Date? = null,
    val registeredAs: Name? = null,
    val registeredWith: String? = null,
    val registrationDuration: RegistrationDuration? = null,
    val toDt: Date? = null
)
