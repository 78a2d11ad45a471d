package uk.co.zalmeto.app.auth.data.model

import java.io.Serializable
import java.util.Objects

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

/**
 * The info received regarding Corvette's Terms and Conditions. The date
 * will be provided if the user has already accepted the T&C. No date
 * will be present if the user needs to agree to terms and conditions.
 * When provided, the date will be the time that the user accepted the
 * T&C.
 */
@DoNotObfuscate
data class TermsAndConditionsInfo(val date: String?) : Serializable {

    /**
     * Equality is decided by the date alone, and only between instances of exactly this class.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != TermsAndConditionsInfo::class.java) return false

        other as TermsAndConditionsInfo

        return other.date == date
    }

    override fun hashCode(): Int {
        // A null date hashes as an empty string, so a null date and an empty date share a hash
        // code while still being unequal.
        return Objects.hash(date ?: "")
    }

    /**
     * Both a null date and an empty date mean the user has not accepted the terms and conditions
     * yet.
     */
    fun termsRequireAcceptance(): Boolean {
        return date.isNullOrEmpty()
    }

    companion object {
        private const val serialVersionUID = 1L
    }
}
