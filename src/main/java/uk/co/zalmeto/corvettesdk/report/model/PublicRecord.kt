/*
 * Holds one public record entry, with optional address, name, court, case and source details.
 */
package uk.co.zalmeto.corvettesdk.report.model

import java.util.Date

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

/**
 * Every field has a default, so a record can be built from any subset. Dates are java.util.Date
 * values, while amount and endDateLiteral stay as text, and both flags are false when not given.
 */
@DoNotObfuscate
data class PublicRecord(
    val address: Address? = null,
    val addressType: String? = null,
    val amount: String? = null,
    val caseNumber: String? = null,
    val court: String? = null,
    val date: Date? = null,
    val endDateLiteral: String? = null,
    val entryNumber: String? = null,
    val hasDataDispute: Boolean = false,
    val hasNoticeOfCorrection: Boolean = false,
    val informationSource: String? = null,
    val informationType: String? = null,
    val infoType: String? = null,
    val name: Name? = null,
    val nocRef: String? = null,
    val note: String? = null,
    val satisfactionDate: Date? = null,
    val tradingName: String? = null
)
