/*
 * Rebuilds the fingerprint screen's arguments from a Bundle, reading mode, pin and registration in
 * that order and stopping with an exception at the first one that is missing or null.
 */
package uk.co.zalmeto.app.auth.stages.biometrics

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class FingerprintFragArgs(
    val mode: FingerprintMode,
    val pin: String,
    val registration: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FingerprintFragArgs {
            // The class loader is set before any read so that the stored mode value can be
            // restored with the app's own classes.
            bundle.classLoader = FingerprintFragArgs::class.java.classLoader
            val __mode : FingerprintMode
            if (bundle.containsKey("mode")) {
                // FingerprintMode is an enum, and enums are Serializable, so this check passes and
                // the unsupported-type exception is not reached for it.
                if (Parcelable::class.java.isAssignableFrom(FingerprintMode::class.java) ||
                    Serializable::class.java.isAssignableFrom(FingerprintMode::class.java)) {
                    // A key that is present but holds null gets its own error, separate from a key
                    // that is missing.
                    __mode = bundle.get("mode") as FingerprintMode?
                            ?: throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(FingerprintMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
            }
            val __pin : String
            if (bundle.containsKey("pin")) {
                __pin = bundle.getString("pin") ?: throw IllegalArgumentException("Argument \"pin\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"pin\" is missing and does not have an android:defaultValue")
            }
            val __registration : Boolean
            // The key is checked first because getBoolean quietly returns false for a missing key,
            // which would hide an absent argument.
            if (bundle.containsKey("registration")) {
                __registration = bundle.getBoolean("registration")
            } else {
                throw IllegalArgumentException("Required argument \"registration\" is missing and does not have an android:defaultValue")
            }
            return FingerprintFragArgs(__mode,
         __pin,
         __registration)
        }
    }
}
