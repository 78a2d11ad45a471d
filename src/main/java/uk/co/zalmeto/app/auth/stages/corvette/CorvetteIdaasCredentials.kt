/*
 * Offers two credential forms: Native, which carries nothing, and Idaas, which holds an access
 * token, a token type and a cookie list. The base type is Serializable.
 */
package uk.co.zalmeto.app.auth.stages.corvette

import java.io.Serializable
import uk.co.zalmeto.app.auth.data.cookies.IdaasCookie
import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

sealed class CorvetteIdaasCredentials : Serializable {

    @DoNotObfuscate
    object Native : CorvetteIdaasCredentials()

    @DoNotObfuscate
    data class Idaas(
        val accessToken: String,
        val tokenType: String,
        val cookies: List<IdaasCookie>,
    ) : CorvetteIdaasCredentials()
}
