/*
 * Typed navigation arguments for the decisioning screen, read from a Bundle by fromBundle and
 * compared by value. fromBundle checks the three keys in order (credentials, web view output,
 * registration) and throws IllegalArgumentException at the first one that is absent or, for the
 * two objects, null, so a partial bundle never yields an instance. The object arguments are read
 * with the same untyped get and cast whether their class is Parcelable or Serializable. A class
 * that is neither makes it throw UnsupportedOperationException.
 */
package uk.co.zalmeto.app.auth.stages.corvette.decisioning

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import uk.co.zalmeto.app.auth.data.model.CorvetteWebViewOutput
import uk.co.zalmeto.app.auth.stages.corvette.CorvetteIdaasCredentials

class CorvetteDecisioningFragmentArgs(
    val corvetteIdaasCredentials: CorvetteIdaasCredentials,
    val webViewOutput: CorvetteWebViewOutput,
    val registration: Boolean
) : NavArgs {

    companion object Factory {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CorvetteDecisioningFragmentArgs {
            // Setting the class loader to this class's loader before any read lets the bundle
            // resolve the app's own Parcelable classes when it unparcels.
            bundle.classLoader = CorvetteDecisioningFragmentArgs::class.java.classLoader
            // check for corvette idaas credentials argument
            val credentials: CorvetteIdaasCredentials?
            if (bundle.containsKey("corvette_idaas_credentials")) {
                when {
                    // Both branches do the same cast, so the check only decides whether the type
                    // is supported at all. A stored value of a different type makes the cast throw
                    // ClassCastException.
                    Parcelable::class.java.isAssignableFrom(CorvetteIdaasCredentials::class.java) -> {
                        credentials = bundle.get("corvette_idaas_credentials") as CorvetteIdaasCredentials?
                    }
                    Serializable::class.java.isAssignableFrom(CorvetteIdaasCredentials::class.java) -> {
                        @Suppress("UNCHECKED_CAST") credentials = bundle.get("corvette_idaas_credentials")
                                as CorvetteIdaasCredentials?
                    }
                    else -> throw UnsupportedOperationException(CorvetteIdaasCredentials::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present with a null value is rejected the same way as a missing
                // one.
                if (credentials == null) {
                    throw IllegalArgumentException("Argument \"corvette_idaas_credentials\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"corvette_idaas_credentials\" is missing and " +
                        "does not have an android:defaultValue")
            }
            // check for Corvette web view output argument
            val webViewOutput: CorvetteWebViewOutput?
            if (bundle.containsKey("web_view_output")) {
                when {
                    Parcelable::class.java.isAssignableFrom(CorvetteWebViewOutput::class.java) -> {
                        webViewOutput = bundle.get("web_view_output") as CorvetteWebViewOutput?
                    }
                    Serializable::class.java.isAssignableFrom(CorvetteWebViewOutput::class.java) -> {
                        @Suppress("UNCHECKED_CAST") webViewOutput = bundle.get("web_view_output")
                                as CorvetteWebViewOutput?
                    }
                    else -> throw UnsupportedOperationException(CorvetteWebViewOutput::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (webViewOutput == null) {
                    throw IllegalArgumentException("Argument \"web_view_output\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"web_view_output\" is missing and does not have " +
                        "an android:defaultValue")
            }
            // check for registration argument
            val registration: Boolean
            if (bundle.containsKey("registration")) {
                // Reached only after the key check, so the false default of getBoolean never
                // stands in for a missing value.
                registration = bundle.getBoolean("registration")
            } else {
                throw IllegalArgumentException("Required argument \"registration\" is missing and does not have " +
                        "an android:defaultValue")
            }
            return CorvetteDecisioningFragmentArgs(credentials, webViewOutput, registration)
        }
    }

    /**
     * Equal only for the same concrete class with equal credentials, output and flag, which are
     * the same fields hashCode uses.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CorvetteDecisioningFragmentArgs

        if (corvetteIdaasCredentials != other.corvetteIdaasCredentials) return false
        if (webViewOutput != other.webViewOutput) return false
        if (registration != other.registration) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the fields with the multiplier 31, and registration adds 1 or 0. Two instances
        // that differ only in that flag therefore hash exactly one apart, for example h and h+1.
        var result = corvetteIdaasCredentials.hashCode()
        result = 31 * result + webViewOutput.hashCode()
        result = 31 * result + (if (registration) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "CorvetteDecisioningFragmentArgs(corvetteIdaasCredentials=$corvetteIdaasCredentials, webViewOutput=$webViewOutput, " +
                "registration=$registration)"
    }
}
