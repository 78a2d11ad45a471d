/*
 * Nullable balance amount with separate sign text and status, all defaulting to null.
 */
package uk.co.zalmeto.corvettesdk.report.model

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
data class Balance (
    val balance: Double? = null,
    val balanceSign: String? = null,
    val status: String? = null
)
