/*
 * Pairs an integer count with a Filter in one immutable value.
 */
package uk.co.zalmeto.corvettesdk.productV2.model.shared

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
data class ProductCountResponse(val count: Int, val filter: Filter)
