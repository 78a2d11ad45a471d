/*
 * Response data that holds the one-time code returned by the API.
 */
package uk.co.zalmeto.corvettesdk.redirect.model

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
data class OneTimeCodeResponse(
    val oneTimeCode: String
)
