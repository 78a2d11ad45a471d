/*
 * Holds one financial association from a report, tying a name, address and birth date to an
 * associate, with its type, source, date and dispute flags.
 */
package uk.co.zalmeto.corvettesdk.report.model

import java.util.Date
import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

/**
 * Text fields default to empty strings and flags to false, but address, names and dates have no
 * default, so each caller must pass them, even as null.
 */
@DoNotObfuscate
data class FinancialAssociation(
    val address: Address?,
    val addressType: String = "",
    val associate: Name?,
    val associateDOB: Date?,
    val associationCreatedBy: String = "",
    val associationSource: String = "",
    val associationType: String = "",
    val date: Date?,
    val dateOfBirth: Date?,
    val entryNumber: String = "",
    val hasDataDispute: Boolean = false,
    val hasNoticeOfCorrection: Boolean = false,
    val name: Name?,
    val nocRef: String = "",
    val note: String = ""
)
