/*
 * Abstract base with no members; ProductResponse restricts its data list to subtypes.
 */
package uk.co.zalmeto.corvettesdk.productV2.model.shared

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
abstract class Product
