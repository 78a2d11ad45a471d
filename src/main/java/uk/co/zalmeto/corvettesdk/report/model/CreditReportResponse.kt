/*
 * Pairs response metadata with the list of credit reports returned.
 */
package uk.co.zalmeto.corvettesdk.report.model

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
class CreditReportResponse(
    val metadata: Metadata,
    val data: List<CreditReport>
)
