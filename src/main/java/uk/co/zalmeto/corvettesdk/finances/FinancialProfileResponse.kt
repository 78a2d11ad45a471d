/*
 * Wraps the GET /api/finances reply, whose data lists profile records.
 */
package uk.co.zalmeto.corvettesdk.finances

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
data class FinancialProfileResponse(
    val data: List<CustomerFinancialProfileInternal>
)
