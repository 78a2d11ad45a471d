/*
 * Builds the navigation action that follows fingerprint login, carrying a pin mode, an optional
 * pin and a registration flag. postFingerprintLogin wraps these in a private action, and its
 * getArguments packs them into a Bundle under fixed keys.
 */
package uk.co.zalmeto.app.auth.stages.biometrics

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.auth.stages.pin.PinMode

class PinFragmentDirections {
    companion object {
        fun postFingerprintLogin(
            mode: PinMode,
            pin: String?,
            registration: Boolean
        ): NavDirections = PostFingerprintLoginAction(mode,
      pin,
      registration)

        private data class PostFingerprintLoginAction(
            private val mode: PinMode,
            private val pin: String?,
            private val registration: Boolean
        ) : NavDirections {
            override fun getArguments(): Bundle {
                val result = Bundle()
                // Parcelable is tested before Serializable, so a type that implements both is
                // stored as a Parcelable.
                if (Parcelable::class.java.isAssignableFrom(PinMode::class.java)) {
                    result.putParcelable("mode", mode as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PinMode::class.java)) {
                    result.putSerializable("mode", mode as Serializable)
                } else {
                    throw UnsupportedOperationException(PinMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A null pin is still stored under the key, so containsKey reports the key as
                // present while its value is null.
                result.putString("pin", pin)
                result.putBoolean("registration", registration)
                return result
            }

            // This id tells the navigation controller which action to follow with these arguments.
            override fun getActionId(): Int = R.id.postFingerprintLogin

            override fun toString(): String =
                "PostFingerprintLogin(mode=$mode, pin=$pin, registration=$registration)"
        }
    }
}
