/*
 * Pairs an institution with its address; both fields default to null.
 */
package uk.co.zalmeto.corvettesdk.report.model

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
data class UsefulAddress(
    val institution: String? = null,
    val address: String? = null
)
