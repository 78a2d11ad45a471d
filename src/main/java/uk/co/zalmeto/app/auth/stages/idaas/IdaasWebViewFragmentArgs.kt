/*
 * Rebuilds the sign-in web screen's arguments from a navigation bundle in which both values are
 * optional: a missing registration flag becomes false, and missing credentials become null.
 */
package uk.co.zalmeto.app.auth.stages.idaas

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import uk.co.zalmeto.app.auth.data.model.IdaasCredentials

data class IdaasWebViewFragmentArgs(
    val idaasRegistration: Boolean = false,
    val idaasCredentials: IdaasCredentials? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IdaasWebViewFragmentArgs {
            bundle.classLoader = IdaasWebViewFragmentArgs::class.java.classLoader
            val __idaasRegistration: Boolean = if (bundle.containsKey("idaas_registration")) {
                bundle.getBoolean("idaas_registration")
            } else {
                false
            }
            val __idaasCredentials : IdaasCredentials?
            if (bundle.containsKey("idaas_credentials")) {
                // The credentials type is checked at run time for Parcelable or Serializable. If
                // it is neither, reading throws, but only when the key is present.
                if (Parcelable::class.java.isAssignableFrom(IdaasCredentials::class.java) ||
                        Serializable::class.java.isAssignableFrom(IdaasCredentials::class.java)) {
                    // A present key that holds null also yields null credentials.
                    __idaasCredentials = bundle.get("idaas_credentials") as IdaasCredentials?
                } else {
                    throw UnsupportedOperationException(IdaasCredentials::class.java.name +
                            " must implement Parcelable or Serializable or must be an" +
                            " Enum.")}
            } else {
                __idaasCredentials = null
            }
            return IdaasWebViewFragmentArgs(__idaasRegistration, __idaasCredentials)
        }
    }
}
