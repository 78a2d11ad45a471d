/*
 * Builds the navigation actions the start screen can fire. Onboarding uses a plain action id, and
 * the two logouts are delegated to FlowNavDirections with a default Flow. The biometric and PIN
 * stages get private NavDirections classes that pack mode, pin and registration into a Bundle.
 * Those classes have value equality over all three fields.
 */
package uk.co.zalmeto.app.auth.stages.start

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.FlowNavDirections
import uk.co.zalmeto.app.auth.data.Flow
import uk.co.zalmeto.app.auth.stages.biometrics.FingerprintMode
import uk.co.zalmeto.app.auth.stages.pin.PinMode

/**
 * The private constructor means only the companion factories are used and no instances are made.
 */
class StartDirections private constructor() {
    companion object {
        fun onboardingDestination(): NavDirections = ActionOnlyNavDirections(R.id.goToOnboarding)

        fun startBiometricDestination(mode: FingerprintMode, pin: String, registration: Boolean): NavDirections =
            StartBiometricAction(mode, pin, registration)

        /**
         * Callers pass no argument, so the default FULL_LOGOUT flow is what reaches
         * FlowNavDirections.
         */
        fun logoutDestination(flow: Flow = Flow.FULL_LOGOUT): NavDirections = FlowNavDirections.fullLogout(flow)

        fun sessionLogoutDestination(flow: Flow = Flow.SESSION_LOGOUT): NavDirections = FlowNavDirections.sessionLogout(flow)

        fun startPinDestination(mode: PinMode, pin: String?, registration: Boolean): NavDirections =
            StartPinAction(mode, pin, registration)
    }

    private class StartBiometricAction(
        private val mode: FingerprintMode,
        private val pin: String,
        private val registration: Boolean
    ) : NavDirections {
        override fun getActionId() = R.id.startBiometric
        override fun getArguments(): Bundle {
                val result = Bundle()
                // The mode type is checked at run time: a Parcelable type goes in with
                // putParcelable, and otherwise the type must be Serializable, which every Kotlin
                // enum is; anything else throws before any key is written.
                if (Parcelable::class.java.isAssignableFrom(FingerprintMode::class.java)) {
                    result.putParcelable("mode", this.mode as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(FingerprintMode::class.java)) {
                        throw UnsupportedOperationException(
                            FingerprintMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    result.putSerializable("mode", this.mode as Serializable)
                }

                // The keys mode, pin and registration are the names the receiving destination
                // reads its arguments by, so they must stay in step with it.
                result.putString("pin", this.pin)
                result.putBoolean("registration", this.registration)
                return result
            }

        /**
         * An action is equal only to another StartBiometricAction with the same mode, pin and
         * registration, which are the same fields used in hashCode.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StartBiometricAction) return false
            return other.mode == this.mode &&
                other.pin == this.pin &&
                other.registration == this.registration
        }

        override fun hashCode(): Int {
            // The three fields are combined with the usual 31 multiplier; for example, mode hash
            // h, pin hash p and registration true give 31 * (31 * h + p) + 1.
            var result = mode.hashCode()
            result =
                31 * result + pin.hashCode()
            result = 31 * result + if (registration) 1 else 0
            return result
        }

        override fun toString() =
            "StartBiometric(mode=$mode, pin=$pin, registration=$registration)"
    }

    private class StartPinAction(
        private val mode: PinMode,
        private val pin: String?,
        private val registration: Boolean
    ) : NavDirections {
        override fun getActionId() = R.id.startPin
        override fun getArguments(): Bundle {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PinMode::class.java)) {
                    result.putParcelable("mode", this.mode as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(PinMode::class.java)) {
                        throw UnsupportedOperationException(
                            PinMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    result.putSerializable("mode", this.mode as Serializable)
                }

                // putString accepts a null pin, so the PIN stage can be opened without one.
                result.putString("pin", this.pin)
                result.putBoolean("registration", this.registration)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StartPinAction) return false
            return other.mode == this.mode && other.pin == this.pin &&
                other.registration == this.registration
        }

        override fun hashCode(): Int {
            var result = mode.hashCode()
            // pin is nullable here; Kotlin's hashCode on a null String? gives 0, so a null pin
            // adds nothing before the registration step.
            result =
                31 * result + pin.hashCode()
            result = 31 * result + if (registration) 1 else 0
            return result
        }

        override fun toString() =
            "StartPin(mode=$mode, pin=$pin, registration=$registration)"
    }
}
