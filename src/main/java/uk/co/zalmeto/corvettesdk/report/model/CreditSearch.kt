/*
 * Describes one search recorded against a credit file: the person and address searched, who
 * searched, and the amount and term applied for.
 */
package uk.co.zalmeto.corvettesdk.report.model

import java.util.Date

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

/**
 * Every field has a default, so none must be passed; the three flags default to false, not null.
 */
@DoNotObfuscate
data class CreditSearch(
    val addressType: String? = null,
    val entryNumber: String? = null,
    val name: Name? = null,
    val address: Address? = null,
    val dateOfBirth: Date? = null,
    val searchedOn: Date? = null,
    val yearsAtAddr: String? = null,
    val monthsAtAddr: String? = null,
    val amount: Double? = null,
    val term: String? = null,
    val searchedBy: String? = null,
    val applicationType: String? = null,
    val nocRef: String? = null,
    val previousFilesRequestedOn: String? = null,
    val note: String? = null,
    val isIncludedInScoreCalculation: Boolean = false,
    val hasDataDispute: Boolean = false,
    val hasNoticeOfCorrection: Boolean = false
)
