package uk.co.zalmeto.app.auth.data.model

import java.io.Serializable

import uk.co.zalmeto.app.auth.data.cookies.IdaasCookie
import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

/**
 * The credentials required for calling the idaas service.
 */
@DoNotObfuscate
data class IdaasCredentials(
    val accessToken: String,
    val tokenType: String,
    val cookies: List<IdaasCookie>
) : Serializable
