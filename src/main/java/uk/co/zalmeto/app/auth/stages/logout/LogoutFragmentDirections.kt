/*
 * Builds the navigation action from logout back to the username and password screen. Its two
 * arguments are packed into a Bundle under the keys idaas_registration and idaas_credentials.
 */
package uk.co.zalmeto.app.auth.stages.logout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.auth.data.model.IdaasCredentials

class LogoutFragmentDirections {
    private data class ReturnToUsernameAndPassword(
            val idaasRegistration: Boolean = false,
            val idaasCredentials: IdaasCredentials? = null
    ) : NavDirections {
        /**
         * Credentials go in as Parcelable if their class implements it, else as Serializable; if
         * neither holds, the key is left out. A null value is still written under the key.
         */
        override fun getArguments() = Bundle().apply {
            putBoolean("idaas_registration", idaasRegistration)
            if (Parcelable::class.java.isAssignableFrom(IdaasCredentials::class.java)) {
                putParcelable("idaas_credentials", idaasCredentials as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(IdaasCredentials::class.java)) {
                putSerializable("idaas_credentials", idaasCredentials as Serializable?)
            }
        }

        override fun getActionId() = R.id.returnToUsernameAndPassword
    }

    companion object {
        fun returnToUsernameAndPassword(
                idaasRegistration: Boolean = false,
                idaasCredentials: IdaasCredentials? = null
        ): NavDirections = ReturnToUsernameAndPassword(idaasRegistration, idaasCredentials)
    }
}
