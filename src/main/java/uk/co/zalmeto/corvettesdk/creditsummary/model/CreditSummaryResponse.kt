/*
 * Top-level credit summary payload, grouping card, mortgage and loan totals with a non-null report
 * date.
 */
package uk.co.zalmeto.corvettesdk.creditsummary.model

import java.util.Date
import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
data class CreditSummaryResponse(
    val cards: CardsCreditSummary,
    val mortgages: MortgagesCreditSummary,
    val loans: LoansCreditSummary,
    val reportDate: Date
)
