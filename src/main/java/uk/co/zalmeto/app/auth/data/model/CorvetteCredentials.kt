/*
 * Serializable holder of the session ID used for idaas login, with equality and hashing based only
 * on that ID.
 */
package uk.co.zalmeto.app.auth.data.model

import java.io.Serializable
import java.util.Objects

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

/**
 * The corvette details required for login with Idaas.
 */
@DoNotObfuscate
data class CorvetteCredentials(val sessionID: String) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so a null or any other type returns false.
        if (other?.javaClass != CorvetteCredentials::class.java) return false

        other as CorvetteCredentials

        return other.sessionID == sessionID
    }

    override fun hashCode(): Int {
        return Objects.hash(sessionID)
    }

    companion object {
        private const val serialVersionUID = 1L
    }
}
