/*
 * Counters default to zero while hasMore defaults to true when omitted.
 */
package uk.co.zalmeto.corvettesdk.productV2.model.shared

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
data class ProductMetadata(val start: Int = 0, val count: Int = 0, val total: Int = 0, val hasMore: Boolean = true)
