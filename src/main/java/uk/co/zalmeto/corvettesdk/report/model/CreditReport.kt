/*
 * Holds one credit report with its id, date, report body, status code and message, every field
 * nullable.
 */
package uk.co.zalmeto.corvettesdk.report.model

import java.util.Date

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
data class CreditReport(
    val reportId: String? = null,
    val reportDate: Date? = null,
    val report: Report? = null,
    val statusCode: Int? = null,
    val message: String? = null
)
