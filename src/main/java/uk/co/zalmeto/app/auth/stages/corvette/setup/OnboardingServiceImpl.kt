/*
 * Sends onboarding requests through the injected onboarder and delivers each result on the
 * injected scheduler.
 */
package uk.co.zalmeto.app.auth.stages.corvette.setup

import io.reactivex.Scheduler
import io.reactivex.Single
import javax.inject.Inject
import uk.co.zalmeto.corvettesdk.EndpointConfig
import uk.co.zalmeto.corvettesdk.customeronboarding.CustomerOnboarder
import uk.co.zalmeto.corvettesdk.customeronboarding.model.OnboardingRequest
import uk.co.zalmeto.corvettesdk.customeronboarding.model.OnboardingResponse
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger

open class OnboardingServiceImpl @Inject constructor(): OnboardingService {

    @Inject
    lateinit var corvetteSdk: EndpointConfig

    @Inject
    lateinit var scheduler: Scheduler
    @Inject
    lateinit var customerOnboardingService: CustomerOnboarder

    @Inject
    lateinit var sessionStore: SplunkLogger

    /**
     * observeOn moves only the downstream delivery onto the scheduler; the thread the onboard call
     * itself runs on is left to the onboarder's Single. Both injected fields must be set before
     * this is called.
     */
    override fun requestOnboarding(request: OnboardingRequest): Single<OnboardingResponse> =
            customerOnboardingService.onboard(request).observeOn(this.scheduler)
}
