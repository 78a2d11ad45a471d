/*
 * Builds the navigation actions used by the setup screen: an argument-free blocked action and a
 * PIN-setup action that packs mode, pin and registration into a Bundle. The PIN action has
 * value-based equals and hashCode, so two actions with the same arguments compare equal.
 */
package uk.co.zalmeto.app.auth.stages.corvette.setup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.auth.stages.pin.PinMode

class SetupDirections {
    companion object {
        fun pinSetupAction(mode: PinMode, pin: String?,
                           registration: Boolean): NavDirections {
            return PostCorvettePinSetupAction(mode, pin, registration)
        }
        fun blockedAction(): NavDirections {
            return ActionOnlyNavDirections(R.id.showBlocked)
        }
    }

    private class PostCorvettePinSetupAction(private val mode: PinMode,
                                             private val pin: String?, private val registration: Boolean) : NavDirections {
        override fun getActionId(): Int = R.id.postCorvettePINSetup

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is checked first, then Serializable; if PinMode is a Kotlin enum it is
            // Serializable through java.lang.Enum and takes the second branch.
            if (Parcelable::class.java.isAssignableFrom(PinMode::class.java)) {
                result.putParcelable("mode", this.mode as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PinMode::class.java)) {
                result.putSerializable("mode", this.mode as Serializable)
            } else {
                throw UnsupportedOperationException("${PinMode::class.java.name}" +
                        " must implement Parcelable or Serializable or must be an" +
                        " Enum.")
            }
            // A null pin is stored as a null string under the "pin" key.
            result.putString("pin", this.pin)
            result.putBoolean("registration", this.registration)
            return result
        }

        /**
         * The same reference returns true at once; otherwise all three fields must match.
         */
        override fun equals(other: Any?): Boolean {
            if (this !== other) {
                if (other is PostCorvettePinSetupAction) {
                    if (mode == other.mode
                            && pin == other.pin
                            && registration == other.registration) {
                        return true
                    }
                }
                return false
            }
            return true
        }

        /**
         * 31-multiplier hash over the same fields equals uses, with a null pin as 0 and
         * registration as 1 or 0.
         */
        override fun hashCode(): Int {
            var result = mode.hashCode()
            result = 31 * result + (pin?.hashCode() ?: 0)
            result = 31 * result + (if (registration) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "PostCorvettePINSetup(mode=${mode}, pin=${pin}," +
                    " registration=${registration})"
        }
    }
}
