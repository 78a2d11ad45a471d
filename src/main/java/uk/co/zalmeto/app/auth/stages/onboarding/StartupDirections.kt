/*
 * Builds the navigation action from startup to the IDaaS fragment. The private constructor leaves
 * toStartupToIdaas as the only entry point, and it returns a data-class instance, so two actions
 * with equal arguments compare equal. getArguments packs the registration flag and optional
 * credentials into a fresh Bundle each time it is called.
 */
package uk.co.zalmeto.app.auth.stages.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.auth.data.model.IdaasCredentials

class StartupDirections private constructor() {
    private data class StartupToIdaasFragment(
        private val idaasRegistration: Boolean = false,
        private val idaasCredentials: IdaasCredentials? = null
    ) : NavDirections {
        override fun getActionId() = R.id.startup_to_idaas_fragment

        override fun getArguments(): Bundle = Bundle().apply {
                putBoolean("idaas_registration", idaasRegistration)
                // The test is on the class, not the value, so null credentials are still written
                // under the key. If IdaasCredentials is neither Parcelable nor Serializable, the
                // key is left out.
                if (Parcelable::class.java.isAssignableFrom(IdaasCredentials::class.java)) {
                    putParcelable("idaas_credentials", idaasCredentials as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(IdaasCredentials::class.java)) {
                    putSerializable("idaas_credentials", idaasCredentials as Serializable?)
                }
            }
    }

    companion object {
        fun toStartupToIdaas(
                idaasRegistration: Boolean = false,
                idaasCredentials: IdaasCredentials? = null
        ): NavDirections = StartupToIdaasFragment(idaasRegistration, idaasCredentials)
    }
}
