/*
 * Reads the PIN screen's arguments from a navigation Bundle and holds them with value equality
 * over all three fields. fromBundle requires the "mode" and "registration" keys and throws
 * IllegalArgumentException when either is missing or mode is null. "pin" is optional and becomes
 * null when absent.
 */
package uk.co.zalmeto.app.auth.stages.pin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

class PinFragArgs(
        val mode: PinMode,
        val pin: String?,
        val registration: Boolean
): NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as PinFragArgs

        if (mode != other.mode) return false
        if (pin != other.pin) return false
        if (registration != other.registration) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mode.hashCode()
        result = 31 * result + (pin?.hashCode() ?: 0)
        // A registration flag of true adds 1 after the pin hash is folded in, so equal args always
        // hash equally.
        result = 31 * result + (if (registration) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "PinFragArgs(mode=$mode, pin=$pin, registration=$registration)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PinFragArgs {
            // Setting the class loader lets the Bundle unmarshal PinMode from this module's
            // classes.
            bundle.classLoader = PinFragArgs::class.java.classLoader
            if (!bundle.containsKey("mode")) {
                throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
            }
            // PinMode is an enum and therefore Serializable, so this check passes for the current
            // type.
            if (!Parcelable::class.java.isAssignableFrom(PinMode::class.java) &&
                    !Serializable::class.java.isAssignableFrom(PinMode::class.java)) {
                throw UnsupportedOperationException(PinMode::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key present with a null value reaches the elvis and throws, rather than yielding a
            // null mode.
            val mode = bundle.get("mode") as PinMode?
                    ?: throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
            val pin : String? = if(bundle.containsKey("pin")) bundle.getString("pin") else null
            if (!bundle.containsKey("registration")) {
                throw IllegalArgumentException("Required argument \"registration\" is missing and does not have an android:defaultValue")
            }
            // Because presence is checked first, the false default of getBoolean is never used in
            // place of a missing flag.
            val registration = bundle.getBoolean("registration")
            return PinFragArgs(mode, pin, registration)
        }

    }
}
