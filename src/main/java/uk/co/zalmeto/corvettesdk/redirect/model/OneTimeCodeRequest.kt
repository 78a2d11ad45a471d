/*
 * Request body that sends the destination URL for a one-time code.
 */
package uk.co.zalmeto.corvettesdk.redirect.model

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
data class OneTimeCodeRequest(
    val destinationUrl: String
)
