/*
 * Identifies an earlier report by its id and date, both optional.
 */
package uk.co.zalmeto.corvettesdk.report.model

import java.util.Date

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
data class PreviousReportInfo(
    val reportId: String? = null,
    val reportDate: Date? = null
)
