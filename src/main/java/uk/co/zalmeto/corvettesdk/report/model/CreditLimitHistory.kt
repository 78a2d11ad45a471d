/*
 * Credit limit with its end month and year, all nullable strings defaulting to null.
 */
package uk.co.zalmeto.corvettesdk.report.model

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
data class CreditLimitHistory (
    val creditLimit: String? = null,
    val creditLimitEndMonth: String? = null,
    val creditLimitEndYear: String? = null
)
