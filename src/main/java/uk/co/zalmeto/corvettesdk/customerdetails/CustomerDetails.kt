/*
 * Declares a Retrofit GET call, taking no parameters, that emits one ApiPayload whose data is a
 * FullCustomer.
 */
package uk.co.zalmeto.corvettesdk.customerdetails

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import uk.co.zalmeto.corvettesdk.ApiPayload
import uk.co.zalmeto.corvettesdk.customerdetails.model.FullCustomer
import uk.co.zalmeto.corvettesdk.utils.EmptyObject

internal interface CustomerDetails {
    interface Api {
        /**
         * Each request sends this fixed API version header.
         */
        @Headers("x-api-version: 3.0.0")
        @GET("/api/ukmobileorchestration/customer/details")
        fun getCustomerDetails(): Single<ApiPayload<EmptyObject, FullCustomer>>
    }
}
