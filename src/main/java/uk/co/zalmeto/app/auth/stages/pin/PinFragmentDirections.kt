/*
 * Creates the navigation actions that leave the PIN screen: continuing a full login, going on to
 * fingerprint setup, and showing decisioning natively. emptyAction delegates to
 * FlowNavDirections.restartIdaas(). Each action is a private data class whose getArguments builds
 * a fresh Bundle on every call, and the companion functions are the only way to create one.
 * Required object arguments must be Parcelable or Serializable, or getArguments throws
 * UnsupportedOperationException when it is called. The optional IdaasCredentials is skipped
 * silently instead. Parcelable is always checked before Serializable, so a type that implements
 * both is written as Parcelable.
 */
package uk.co.zalmeto.app.auth.stages.pin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.FlowNavDirections
import uk.co.zalmeto.app.auth.data.model.CorvetteWebViewOutput
import uk.co.zalmeto.app.auth.data.model.IdaasCredentials
import uk.co.zalmeto.app.auth.stages.biometrics.FingerprintMode
import uk.co.zalmeto.app.auth.stages.corvette.CorvetteIdaasCredentials

class PinFragmentDirections private constructor() {
    /**
     * Carries the same arguments as the startup-to-IDaaS action but uses the postPINFullLogin
     * action id.
     */
    private data class PostPINFullLogin(
            private val idaasRegistration: Boolean = false,
            private val idaasCredentials: IdaasCredentials? = null
    ) : NavDirections {
        override fun getActionId() = R.id.postPINFullLogin

        /**
         * A null idaasCredentials is still put under its key when the type matches, because the
         * test is on the class.
         */
        override fun getArguments(): Bundle = Bundle().apply {
                putBoolean("idaas_registration", idaasRegistration)
                if (Parcelable::class.java.isAssignableFrom(IdaasCredentials::class.java)) {
                    putParcelable("idaas_credentials", idaasCredentials as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(IdaasCredentials::class.java)) {
                    putSerializable("idaas_credentials", idaasCredentials as Serializable?)
                }
            }
    }

    /**
     * Here pin is non-null, unlike the optional pin in PinFragArgs, and it is written with
     * putString under "pin".
     */
    private data class PostPINSetup(
            private val mode: FingerprintMode,
            private val pin: String,
            private val registration: Boolean
    ) : NavDirections {
        override fun getActionId() = R.id.postPINSetup

        override fun getArguments(): Bundle = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(FingerprintMode::class.java)) {
                    // The cast is non-nullable because mode is never null in this class.
                    putParcelable("mode", mode as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FingerprintMode::class.java)) {
                    putSerializable("mode", mode as Serializable)
                } else {
                    throw UnsupportedOperationException(FingerprintMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                putString("pin", pin)
                putBoolean("registration", registration)
            }
    }

    /**
     * Needs both corvette objects, and each must be Parcelable or Serializable or the Bundle is
     * never completed.
     */
    private data class ShowDecisioningNatively(
            private val corvetteIdaasCredentials: CorvetteIdaasCredentials,
            private val webViewOutput: CorvetteWebViewOutput,
            private val registration: Boolean
    ) : NavDirections {
        override fun getActionId() = R.id.showDecisioningNatively

        override fun getArguments(): Bundle = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(
                                CorvetteIdaasCredentials::class.java)) {
                    putParcelable("corvette_idaas_credentials",
                            corvetteIdaasCredentials as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(
                                CorvetteIdaasCredentials::class.java)) {
                    putSerializable("corvette_idaas_credentials",
                            corvetteIdaasCredentials as Serializable)
                } else {
                    throw UnsupportedOperationException(
                            CorvetteIdaasCredentials::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Checked independently of the credentials, so either object alone can cause the
                // throw.
                if (Parcelable::class.java.isAssignableFrom(CorvetteWebViewOutput::class.java)) {
                    putParcelable("web_view_output", webViewOutput as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(
                                CorvetteWebViewOutput::class.java)) {
                    putSerializable("web_view_output", webViewOutput as Serializable)
                } else {
                    throw UnsupportedOperationException(CorvetteWebViewOutput::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The registration flag is written last and only after both objects have been put
                // successfully.
                putBoolean("registration", registration)
            }
    }

    companion object {
        /**
         * Not backed by a local data class; its action and arguments come entirely from
         * FlowNavDirections.
         */
        fun emptyAction(): NavDirections = FlowNavDirections.restartIdaas()

        fun toPostPinFullLogin(
                idaasRegistration: Boolean = false,
                idaasCredentials: IdaasCredentials? = null
        ): NavDirections = PostPINFullLogin(idaasRegistration, idaasCredentials)

        fun toPostPinSetup(
                mode: FingerprintMode,
                pin: String,
                registration: Boolean
        ): NavDirections = PostPINSetup(mode, pin, registration)

        fun toShowDecisioningNatively(
                corvetteIdaasCredentials: CorvetteIdaasCredentials,
                webViewOutput: CorvetteWebViewOutput,
                registration: Boolean
        ): NavDirections = ShowDecisioningNatively(corvetteIdaasCredentials, webViewOutput,
                registration)
    }
}
