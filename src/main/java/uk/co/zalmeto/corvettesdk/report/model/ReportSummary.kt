package uk.co.zalmeto.corvettesdk.report.model

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

/**
 * Report Summary object, containing Report Summary items
 * @property reportSummaryItems List of ReportSummaryItem objects
 */
@DoNotObfuscate
data class ReportSummary(
    val reportSummaryItems: List<ReportSummaryItem>? = null
)
