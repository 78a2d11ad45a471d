package uk.co.zalmeto.corvettesdk.customeronboarding

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import uk.co.zalmeto.corvettesdk.ApiPayload
import uk.co.zalmeto.corvettesdk.customeronboarding.model.OnboardingRequest
import uk.co.zalmeto.corvettesdk.customeronboarding.model.OnboardingResponse
import uk.co.zalmeto.corvettesdk.utils.EmptyObject

/**
 * Interface to communicate with the Customer Onboard API.
 */
interface CustomerOnboard {

    /** This API enables the mobile app to set the MOI, accept T&Cs, set the customer state, and fulfill an account.
     **/
    interface Api {
        /**
         * The server picks the contract by this version header, so the request and response models
         * must match version 3.0.0 when it changes.
         */
        @Headers("x-api-version: 3.0.0")
        @POST("/api/ukmobileorchestration/customer/onboard")
        fun onboard(@Body request: OnboardingRequest): Single<ApiPayload<EmptyObject, OnboardingResponse>>
    }
}
