package uk.co.zalmeto.app.auth.data.cookies

import java.io.Serializable

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

/**
 * A single cookie used by the idaas service, stored as a
 * key/value pair for use in the service calls.
 */
@DoNotObfuscate
data class IdaasCookie(val key: String, val value: String) : Serializable
