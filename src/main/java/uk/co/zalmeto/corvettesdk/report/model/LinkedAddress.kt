/*
 * Holds one linked-address record as an immutable value in which every property defaults to null,
 * except the two flags, which default to false.
 */
package uk.co.zalmeto.corvettesdk.report.model

import java.util.Date

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

/**
 * No argument is required, so a bare constructor call yields a fully empty record, and equality
 * compares all fifteen properties.
 */
@DoNotObfuscate
data class LinkedAddress(
    val address: Address? = null,
    val addressType: String? = null,
    val linkId: String? = null,
    val linkNumber: String? = null,
    val dateOfLink: Date? = null,
    val entryNumber: String? = null,
    val hasDataDispute: Boolean = false,
    val hasNoticeOfCorrection: Boolean = false,
    val linkedFrom: Address? = null,
    val linkedTo: Address? = null,
    val name: Name? = null,
    val nocRef: String? = null,
    val note: String? = null,
    val relSegNumber: String? = null,
    val source: String? = null
)
