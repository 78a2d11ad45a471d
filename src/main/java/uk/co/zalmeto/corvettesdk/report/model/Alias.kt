/*
 * Holds one alias entry as an immutable value, combining Name and Address objects with dates,
 * source text and dispute flags, and every property has a default.
 */
package uk.co.zalmeto.corvettesdk.report.model

import java.util.Date

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

/**
 * aliasDob and DOB are independent fields, as are aliasName and name, and data-class equality
 * compares each of them.
 */
@DoNotObfuscate
data class Alias (
    val address: Address? = null,
    val addressType: String? = null,
    val aliasName: Name? = null,
    val createdBy: String? = null,
    val aliasDob: Date? = null,
    val source: String? = null,
    val type: String? = null,
    val date: Date? = null,
    val DOB: Date? = null,
    val entryNumber: String? = null,
    val hasDataDispute: Boolean = false,
    val hasNoticeOfCorrection: Boolean = false,
    val name: Name? = null,
    val nocRef: String? = null,
    val note: String? = null
)
