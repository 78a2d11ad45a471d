/*
 * Contract for sending an onboarding request and receiving its response as one asynchronous
 * result.
 */
package uk.co.zalmeto.app.auth.stages.corvette.setup

import io.reactivex.Single
import uk.co.zalmeto.corvettesdk.customeronboarding.model.OnboardingRequest
import uk.co.zalmeto.corvettesdk.customeronboarding.model.OnboardingResponse

interface OnboardingService {
    fun requestOnboarding(request: OnboardingRequest): Single<OnboardingResponse>
}
