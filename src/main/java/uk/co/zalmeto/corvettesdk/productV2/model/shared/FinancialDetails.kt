/*
 * Carries an other-income amount, which is mutable and defaults to 0.
 */
package uk.co.zalmeto.corvettesdk.productV2.model.shared

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
data class FinancialDetails(
    var otherIncome: Int = 0
)
