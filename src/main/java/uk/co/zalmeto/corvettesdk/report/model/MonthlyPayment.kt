/*
 * Holds one monthly payment, with its month, year and amount all kept as text.
 */
package uk.co.zalmeto.corvettesdk.report.model

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
data class MonthlyPayment(
    val paymentMonth: String? = null,
    val paymentYear: String? = null,
    val paymentAmount: String? = null
)
