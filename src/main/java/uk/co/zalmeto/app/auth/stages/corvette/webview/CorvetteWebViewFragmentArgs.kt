/*
 * Rebuilds the Corvette web view screen's typed arguments from a navigation bundle. It throws an
 * exception when a required value is missing, null or of an unsupported type. equals, hashCode and
 * toString cover both fields, so two argument sets compare by value.
 */
package uk.co.zalmeto.app.auth.stages.corvette.webview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import uk.co.zalmeto.app.auth.stages.corvette.CorvetteIdaasCredentials

class CorvetteWebViewFragmentArgs(
        val corvetteIdaasCredentials: CorvetteIdaasCredentials.Idaas,
        val registration: Boolean
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact runtime classes means an instance of any subclass never equals an
        // instance of this class.
        if (other?.javaClass != javaClass) return false

        other as CorvetteWebViewFragmentArgs

        if (corvetteIdaasCredentials != other.corvetteIdaasCredentials) return false
        if (registration != other.registration) return false

        return true
    }

    override fun hashCode(): Int {
        var result = corvetteIdaasCredentials.hashCode()
        // Folds the flag in as 1 or 0. For a credentials hash of 10 and registration true, the
        // result is 31 * 10 + 1 = 311.
        result = 31 * result + (if (registration) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "CorvetteWebViewFragmentArgs(corvetteIdaasCredentials=$corvetteIdaasCredentials, registration=$registration)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CorvetteWebViewFragmentArgs {
            // Setting the class loader first lets the bundle unmarshal the app's own credential
            // type when it is read below.
            bundle.classLoader = CorvetteWebViewFragmentArgs::class.java.classLoader
            if (bundle.containsKey("corvette_idaas_credentials")) {
                // This tests the declared Idaas class, not the stored value. If that type is
                // neither Parcelable nor Serializable, every bundle fails here in the same way.
                if (!Parcelable::class.java.isAssignableFrom(CorvetteIdaasCredentials.Idaas::class.java) && !Serializable::class.java.isAssignableFrom(CorvetteIdaasCredentials.Idaas::class.java)) {
                    throw UnsupportedOperationException(CorvetteIdaasCredentials.Idaas::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // A stored value of another type makes the cast throw ClassCastException,
                    // while an explicit null becomes IllegalArgumentException.
                    val corvetteIdaasCredentials = bundle.get("corvette_idaas_credentials") as CorvetteIdaasCredentials.Idaas? ?: throw IllegalArgumentException("Argument \"corvette_idaas_credentials\" is marked as non-null but was passed a null value.")
                    if (bundle.containsKey("registration")) {
                        val registration = bundle.getBoolean("registration")
                        return CorvetteWebViewFragmentArgs(corvetteIdaasCredentials, registration)
                    } else {
                        throw IllegalArgumentException("Required argument \"registration\" is missing and does not have an android:defaultValue")
                    }
                }
            } else {
                throw IllegalArgumentException("Required argument \"corvette_idaas_credentials\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
