/*
 * Login is required when no tenant is configured or the stored user data is empty; either one
 * alone is enough.
 */
package uk.co.zalmeto.app.gate

import uk.co.zalmeto.app.utils.UserDataHelper
import uk.co.zalmeto.corvettesdk.EndpointConfig

class LoginRequirementImpl(private val corvetteConfig: EndpointConfig,
                           private val userDataHelper: UserDataHelper) : LoginRequirement {

    override fun requiresLogin(): Boolean {
        return corvetteConfig.getTenant() == null || userDataHelper.isEmpty()
    }

}
