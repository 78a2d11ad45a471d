/*
 * Holds nullable balance, status, payment and cash-advance values: amounts are Double, codes and
 * labels String, every field defaulting to null.
 */
package uk.co.zalmeto.corvettesdk.report.model

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
data class CreditHistory (
    val balance: Double? = null,
    val status: String? = null,
    val cashAdvance: String? = null,
    val cashAdvanceAmount: Double? = null,
    val paymentAmount: Double? = null,
    val paymentCode: String? = null,
    val previousPayment: Double? = null,
    val promoRate: String? = null
)
