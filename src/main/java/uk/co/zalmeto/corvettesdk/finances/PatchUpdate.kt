/*
 * One PATCH operation: op applied at path with a string value.
 */
package uk.co.zalmeto.corvettesdk.finances

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
data class PatchUpdate(
    val value: String,
    val path: String,
    val op: String
)
