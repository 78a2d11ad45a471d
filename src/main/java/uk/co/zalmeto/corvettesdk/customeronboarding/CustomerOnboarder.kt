/*
 * Sends an onboarding request through the injected API, unwraps the data part of the returned
 * payload, and hands the resulting Single to track with the logger and the CustomerOnboard
 * endpoint.
 */
package uk.co.zalmeto.corvettesdk.customeronboarding

import io.reactivex.Single
import io.reactivex.functions.Function
import javax.inject.Inject
import uk.co.zalmeto.corvettesdk.ApiPayload
import uk.co.zalmeto.corvettesdk.flow.ApiEndpoint
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger
import uk.co.zalmeto.corvettesdk.flow.track
import uk.co.zalmeto.corvettesdk.customeronboarding.model.OnboardingRequest
import uk.co.zalmeto.corvettesdk.customeronboarding.model.OnboardingResponse
import uk.co.zalmeto.corvettesdk.utils.EmptyObject

/**
 * Each onboard call builds a fresh Single from the api; map runs before track, so track is applied
 * to a Single of the unwrapped OnboardingResponse.
 */
class CustomerOnboarder @Inject constructor(private val api: CustomerOnboard.Api, private val splunk: SplunkLogger) {
    /**
     * Creates the Single that wraps the api request and analytics logging.
     */
    fun onboard(request: OnboardingRequest): Single<OnboardingResponse> =
        api.onboard(request).map(ResponseDataMapper).track(splunk, ApiEndpoint.CustomerOnboard)

    /**
     * Extracts the actual [OnboardingResponse] model from the generic [ApiPayload].
     */
    private object ResponseDataMapper: Function<ApiPayload<EmptyObject, OnboardingResponse>, OnboardingResponse> {
        // Keeps only data; the EmptyObject-typed part of the payload is dropped.
        override fun apply(it: ApiPayload<EmptyObject, OnboardingResponse>) = it.data
    }
}
