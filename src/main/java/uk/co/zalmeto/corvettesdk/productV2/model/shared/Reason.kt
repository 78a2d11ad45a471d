/*
 * Pairs a name with a count, both held as strings.
 */
package uk.co.zalmeto.corvettesdk.productV2.model.shared

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
data class Reason(
    val name: String,
    val count: String
)
