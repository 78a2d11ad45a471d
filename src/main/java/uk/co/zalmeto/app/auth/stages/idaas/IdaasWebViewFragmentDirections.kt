/*
 * Builds the navigation actions that leave the sign-in web screen. getAction delegates to the
 * shared flow directions and defaults to the full-logout flow. actionForCredentials wraps the next
 * stage's credentials and registration flag in a private directions type, which builds a fresh
 * bundle each time its arguments are requested.
 */
package uk.co.zalmeto.app.auth.stages.idaas

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.FlowNavDirections
import uk.co.zalmeto.app.auth.data.Flow
import uk.co.zalmeto.app.auth.stages.corvette.CorvetteIdaasCredentials

class IdaasWebViewFragmentDirections private constructor() {
    companion object {
        fun getAction(flow: Flow = Flow.FULL_LOGOUT): NavDirections = FlowNavDirections.fullLogout(flow)

        fun actionForCredentials(
            corvetteIdaasCredentials: CorvetteIdaasCredentials.Idaas,
            registration: Boolean
        ): NavDirections = IdaasWebviewCompleted(corvetteIdaasCredentials, registration)
    }

    private data class IdaasWebviewCompleted(
        val corvetteIdaasCredentials: CorvetteIdaasCredentials.Idaas,
        val registration: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.idaas_webview_completed
        override fun getArguments(): Bundle {
            val args = Bundle()
            // Parcelable is checked before Serializable, so a type implementing both is written
            // with putParcelable. A type implementing neither throws when the arguments are
            // requested, not when the action is created.
            if (Parcelable::class.java.isAssignableFrom(CorvetteIdaasCredentials.Idaas::class.java)) {
                args.putParcelable(
                    "corvette_idaas_credentials",
                    corvetteIdaasCredentials as Parcelable
                )
            } else if (Serializable::class.java.isAssignableFrom(CorvetteIdaasCredentials.Idaas::class.java)) {
                args.putSerializable(
                    "corvette_idaas_credentials",
                    corvetteIdaasCredentials as Serializable
                )
            } else {
                throw UnsupportedOperationException(
                    CorvetteIdaasCredentials.Idaas::class.java.name +
                            " must implement Parcelable or Serializable or" +
                            " must be an Enum."
                )
            }
            // The flag is stored under "registration", a different key from the
            // "idaas_registration" key that the web screen itself reads.
            args.putBoolean("registration", registration)
            return args
        }
    }
}
