/*
 * One report summary entry; all three fields are optional and default to null.
 */
package uk.co.zalmeto.corvettesdk.report.model

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
data class ReportSummaryItem(
    val message: String? = null,
    val section: String? = null,
    val hierarchy: Int? = null
)
