/*
 * Mutable login state for the Corvette stages. The customer, credentials, web view output and
 * registration flag are nullable and can be set later, while the onboarding request is fixed.
 */
package uk.co.zalmeto.app.auth.stages.corvette

import uk.co.zalmeto.app.auth.data.model.CorvetteWebViewOutput
import uk.co.zalmeto.corvettesdk.customerdetails.model.FullCustomer
import uk.co.zalmeto.corvettesdk.customeronboarding.model.OnboardingRequest

data class CorvetteSharedLoginData(
    var fullCustomer: FullCustomer?,
    var idaasCredentials: CorvetteIdaasCredentials?,
    var corvetteWebViewOutput: CorvetteWebViewOutput?,
    var isRegistration: Boolean?,
    val onboardingRequest: OnboardingRequest
)
