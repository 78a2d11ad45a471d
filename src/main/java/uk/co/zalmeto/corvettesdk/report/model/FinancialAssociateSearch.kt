/*
 * Holds one financial associate search record as read-only properties. It pairs name and
 * dateOfBirth with associateName and associateDateOfBirth, and keeps amount and term as strings,
 * so no numeric parsing happens here.
 */
package uk.co.zalmeto.corvettesdk.report.model

import java.util.Date

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

/**
 * Data-class equality compares all eighteen properties, so two searches that differ only in
 * searchedOn are unequal. Only the two flags default to false, and every other property defaults
 * to null.
 */
@DoNotObfuscate
data class FinancialAssociateSearch(
    val address: Address? = null,
    val addressType: String? = null,
    val amount: String? = null,
    val applicationType: String? = null,
    val associateDateOfBirth: Date? = null,
    val associateName: Name? = null,
    val dateOfApplication: Date? = null,
    val dateOfBirth: Date? = null,
    val entryNumber: String? = null,
    val hasDataDispute: Boolean = false,
    val hasNoticeOfCorrection: Boolean = false,
    val name: Name? = null,
    val nocRef: String? = null,
    val originalEnquiryType: String? = null,
    val searchedBy: String? = null,
    val searchedOn: Date? = null,
    val term: String? = null,
    val timeAtAddress: String? = null,
)
