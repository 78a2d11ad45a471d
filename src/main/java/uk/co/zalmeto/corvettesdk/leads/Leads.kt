/*
 * Defines the Retrofit service and request bodies for posting leads. Both service methods post to
 * the same path with the same API version header, and differ only in body type and in the default
 * value of the send-to-broker query flag. LeadSubmitter calls each method with just the body, so
 * the default flag is what reaches the server.
 */
package uk.co.zalmeto.corvettesdk.leads

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import uk.co.zalmeto.corvettesdk.forms.FormModel.VerticalType
import uk.co.zalmeto.corvettesdk.productV2.model.shared.Answer
import uk.co.zalmeto.corvettesdk.productV2.model.shared.RequestContext
import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

/**
 * Holds no state and only groups the service interface with its body types.
 */
@DoNotObfuscate
class Leads {

    /**
     * The Retrofit API service for leads.
     */
    interface Api {
        /**
         * When called without the flag, the request carries send-to-broker=false.
         */
        @Headers("x-api-version: 3.0.0")
        @POST("api/ukmobileforms/lead")
        fun sendProductLead(@Body lead: ProductLead, @Query("send-to-broker") sendToBroker: Boolean = false): Completable

        /**
         * Uses the same endpoint as sendProductLead, but defaults send-to-broker to true.
         */
        @Headers("x-api-version: 3.0.0")
        @POST("api/ukmobileforms/lead")
        fun sendSecuredProductLead(@Body securedProductLead: ProductLeadSecured, @Query("send-to-broker") sendToBroker: Boolean = true): Completable
    }

    @DoNotObfuscate
    data class ProductLead(
            val schemaVersion: Int,
            val formVersion: String,
            val vertical: VerticalType,
            val answers: List<Answer>,
            val product: LeadProduct,
            val context: RequestContext
    )

    /**
     * Carries the same fields as ProductLead, plus broker details.
     */
    @DoNotObfuscate
    data class ProductLeadSecured(
            val schemaVersion: Int,
            val formVersion: String,
            val vertical: VerticalType,
            val answers: List<Answer>,
            val broker: LeadBrokerInfo,
            val product: LeadProduct,
            val context: RequestContext
    )

    /**
     * Holds the eligibility percentage as a String, not a number.
     */
    @DoNotObfuscate
    data class LeadProduct(
            val name: String,
            val category: String,
            val eligibilityPercentage: String,
            val productId: String,
            val imageUrl: String,
            val applyUrl: String,
            val provider: String,
            val experianResultSetId: String,
            val sessionId: String,
            val supplierEnquiryId: String,
            val marketingOptIn: Boolean,
            val isBoosted: Boolean)

    @DoNotObfuscate
    data class LeadBrokerInfo(
            val clientTelephone: String,
            val brokerId: Int
    )
}
