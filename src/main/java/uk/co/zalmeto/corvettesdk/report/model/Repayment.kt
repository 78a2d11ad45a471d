package uk.co.zalmeto.corvettesdk.report.model

import java.util.Date
import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

/**
 * Repayment
 * @property date Date of the repayment
 * @property month Month of the repayment
 * @property year Year of the repayment
 * @property totalMonths Total months of the repayment
 */
@DoNotObfuscate
data class Repayment(
    val date: Date? = null,
    val month: String? = null,
    val year: String? = null,
    val totalMonths: String? = null
)
