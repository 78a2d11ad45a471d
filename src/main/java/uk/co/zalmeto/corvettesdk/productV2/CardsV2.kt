/*
 * Declares the Retrofit calls for credit-card products. A POST search returns links and metadata.
 * A paged GET fetches cards within a result set, and a third call looks up eligibility for that
 * result set. The GET response is parsed into CardsApiGetResponse, which holds links, metadata and
 * the card list together.
 */
package uk.co.zalmeto.corvettesdk.productV2

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import uk.co.zalmeto.corvettesdk.productV2.model.cards.Card
import uk.co.zalmeto.corvettesdk.productV2.model.shared.EligibilityResponse
import uk.co.zalmeto.corvettesdk.productV2.model.shared.HateoasLink
import uk.co.zalmeto.corvettesdk.productV2.model.shared.ProductMetadata
import uk.co.zalmeto.corvettesdk.productV2.model.shared.ProductSearchRequest
import uk.co.zalmeto.corvettesdk.productV2.model.shared.ProductsResults
import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

class CardsV2 {

    interface Api {

        @Headers(
            "x-api-version: 3.0.0",
            "x-productSessionSource: ExampleApp",
            "Content-Type: application/json",
            "accept: application/vnd.example.hateoas+json"
        )
        /**
         * resultSetId fills the path. start and count set the page window, so start 20 with count
         * 10 asks for rows from the twenty-first on. filter and sortKey are sent as ready-made
         * strings.
         */
        @GET("api/products/creditcards/{resultSetId}")
        fun getCards(
            @Path("resultSetId")
            resultSetId: String,
            @Query("start")
            startPos: Int,
            @Query("count")
            numRows: Int,
            @Query("filter")
            filter: String,
            @Query("sortKey")
            sortKey: String): Single<CardsApiGetResponse>

        @Headers(
            "x-api-version: 3.0.0",
            "x-productSessionSource: ExampleApp",
            "Content-Type: application/json",
            "accept: application/vnd.example.hateoas+json"
        )
        @GET("api/products/eligibility/creditcard/{resultSetId}")
        fun getEligibility(@Path("resultSetId") resultSetId: String): Single<EligibilityResponse>

        /**
         * This call sends fewer headers than the GETs, leaving out the session source and hateoas
         * accept headers. It posts to the same path that LoansV2 uses.
         */
        @Headers("x-api-version: 3.0.0", "Content-Type: application/json")
        @POST("api/ukmobileforms/product/results")
        fun getHateoasLinks(@Body searchRequest: ProductSearchRequest): Single<ProductsResults>
    }

    /**
     * The property names here must match the fields in the response body, so renaming one changes
     * how the response is parsed.
     */
    @DoNotObfuscate
    data class CardsApiGetResponse(
        // Hateoas links
        val links: List<HateoasLink>,
        // Metadata
        val metadata: ProductMetadata,
        // Data nodes
        val data: List<Card>
    )
}
