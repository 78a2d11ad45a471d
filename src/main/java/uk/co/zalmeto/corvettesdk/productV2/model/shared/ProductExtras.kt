/*
 * Carries a required type string; every other field is nullable and defaults to null, so an
 * instance can be built with only the type set.
 */
package uk.co.zalmeto.corvettesdk.productV2.model.shared

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
data class ProductExtras(val type: String,
                         val term: Int? = null,
                         val amount: Double? = null,
                         val clientPhoneNumber: String? = null,
                         val requestedBalanceTransferAmount: Int? = null)
