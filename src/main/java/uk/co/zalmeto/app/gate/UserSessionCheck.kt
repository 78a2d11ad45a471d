/*
 * Startup state is valid only when a PIN has been set up and a tenant is configured. If no PIN is
 * set, the tenant is not checked.
 */
package uk.co.zalmeto.app.gate

import javax.inject.Inject
import uk.co.zalmeto.app.auth.data.AuthPreferences
import uk.co.zalmeto.corvettesdk.EndpointConfig

class UserSessionCheck @Inject constructor(private val dataManager: AuthPreferences,
                                           private val corvetteConfig:EndpointConfig
) : StartupStateChecker {
    override fun isStartupStateValid(): Boolean {

       return dataManager.isPinSetup() && corvetteConfig.getTenant() != null
    }
}
