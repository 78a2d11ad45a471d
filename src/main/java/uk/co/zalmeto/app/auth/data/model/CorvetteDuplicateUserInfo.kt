/*
 * Serializable wrapper around a private list of duplicate user entries, compared and hashed by
 * that list's contents.
 */
package uk.co.zalmeto.app.auth.data.model

import java.io.Serializable
import java.util.Objects

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

/**
 * Corvette's duplicate user details.
 */
@DoNotObfuscate
data class CorvetteDuplicateUserInfo(private val duplicates: List<Any>) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != CorvetteDuplicateUserInfo::class.java) return false

        other as CorvetteDuplicateUserInfo

        // List equality compares elements in order, so the same entries in a different order are
        // not equal.
        return other.duplicates == duplicates
    }

    override fun hashCode(): Int {
        return Objects.hash(duplicates)
    }

    companion object {
        private const val serialVersionUID = 1L
    }
}
