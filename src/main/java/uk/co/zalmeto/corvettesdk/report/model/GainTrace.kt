/*
 * Holds one trace record as an immutable value whose properties may all be absent, defaulting to
 * null, or false for the two flags.
 */
package uk.co.zalmeto.corvettesdk.report.model

import java.util.Date

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

/**
 * As a data class, equality, hashCode and copy cover all thirteen properties together.
 */
@DoNotObfuscate
data class GainTrace(
    val addressType: String? = null,
    val by: String? = null,
    val dateOfBirth: Date? = null,
    val entryNumber: String? = null,
    val hasDataDispute: Boolean = false,
    val hasNoticeOfCorrection: Boolean = false,
    val lastKnownAt: Address? = null,
    val locatedAt: Address? = null,
    val nameTraceRecordRelates: Name? = null,
    val nocRef: String? = null,
    val nowKnownAs: Name? = null,
    val on: Date? = null,
    val reference: String? = null
)
