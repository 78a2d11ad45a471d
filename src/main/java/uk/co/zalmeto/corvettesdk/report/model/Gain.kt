/*
 * Holds one gain entry from a report: a name, address and birth date, plus by, on, reference and
 * dispute flags.
 */
package uk.co.zalmeto.corvettesdk.report.model

import java.util.Date
import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

/**
 * Every property has a default, so Gain() builds an empty entry, and missing text is null here
 * rather than an empty string.
 */
@DoNotObfuscate
data class Gain(
    val addressType: String? = null,
    val by: String? = null,
    val dateOfBirth: Date? = null,
    val entryNumber: String? = null,
    val hasDataDispute: Boolean = false,
    val hasNoticeOfCorrection: Boolean = false,
    val name: Name? = null,
    val nocRef: String? = null,
    val on: Date? = null,
    val reference: String? = null,
    val address: Address? = null
)
