/*
 * Card totals within a credit summary, including the credit limit; only oldestUpdate may be null.
 */
package uk.co.zalmeto.corvettesdk.creditsummary.model

import java.util.Date
import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
data class CardsCreditSummary (
    val count: Int,
    val totalBorrowing: Double,
    val hasArrears: Boolean,
    val oldestUpdate: Date?,
    val totalCreditLimit: Double
)
