/*
 * Bundles a service state and paging metadata with a list whose element type must extend Product.
 */
package uk.co.zalmeto.corvettesdk.productV2.model.shared

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
data class ProductResponse<T : Product>(val serviceState: ProductServiceState, val metadata: ProductMetadata, val data: List<T>)
