/*
 * Declares the loans endpoints and the service that drives them. search posts a request and turns
 * the returned links into a ProductServiceState. listProducts loads the first page for a filter
 * and sort, and fetchNextPage moves forward from the state it is given. Each page request builds a
 * new state from its paging values and passes the previous state along. The mapper attaches that
 * state to the loan list, so callers hand the latest state back for the next page. Counting is
 * answered from the state without a network call.
 */
package uk.co.zalmeto.corvettesdk.productV2

import io.reactivex.Single
import javax.inject.Inject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import uk.co.zalmeto.corvettesdk.productV2.model.loans.Loan
import uk.co.zalmeto.corvettesdk.productV2.model.shared.EligibilityResponse
import uk.co.zalmeto.corvettesdk.productV2.model.shared.Filter
import uk.co.zalmeto.corvettesdk.productV2.model.shared.HateoasLink
import uk.co.zalmeto.corvettesdk.productV2.model.shared.ProductCountResponse
import uk.co.zalmeto.corvettesdk.productV2.model.shared.ProductMetadata
import uk.co.zalmeto.corvettesdk.productV2.model.shared.ProductProvider
import uk.co.zalmeto.corvettesdk.productV2.model.shared.ProductResponse
import uk.co.zalmeto.corvettesdk.productV2.model.shared.ProductSearchRequest
import uk.co.zalmeto.corvettesdk.productV2.model.shared.ProductServiceState
import uk.co.zalmeto.corvettesdk.productV2.model.shared.ProductsResults
import uk.co.zalmeto.corvettesdk.productV2.model.shared.SortKey
import uk.co.zalmeto.corvettesdk.productV2.model.shared.buildCategoriesFilter
import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

class LoansV2 {


    interface Api {

        @Headers(
            "x-api-version: 3.0.0",
            "x-productSessionSource: ExampleApp",
            "Content-Type: application/json",
            "accept: application/vnd.example.hateoas+json"
        )
        @GET("api/products/loans/{resultSetId}")
        fun getLoans(
            @Path("resultSetId")
            resultSetId: String,
            @Query("start")
            startPos: Int,
            @Query("count")
            numRows: Int,
            @Query("filter")
            filter: String,
            @Query("sortKey")
            sortKey: String): Single<LoansApiGetResponse>


        @Headers(
            "x-api-version: 3.0.0",
            "x-productSessionSource: ExampleApp",
            "Content-Type: application/json",
            "accept: application/vnd.example.hateoas+json"
        )
        @GET("api/products/eligibility/loan/{resultSetId}")
        fun getEligibility(@Path("resultSetId") resultSetId: String): Single<EligibilityResponse>

        @Headers("x-api-version: 3.0.0", "Content-Type: application/json")
        @POST("api/ukmobileforms/product/results")
        fun getHateoasLinks(@Body searchRequest: ProductSearchRequest): Single<ProductsResults>
    }

    /**
     * Same shape as the cards response. Only metadata and data reach callers, through
     * LoansResponseMapper.
     */
    @DoNotObfuscate
    data class LoansApiGetResponse(
        // Hateoas links
        val links: List<HateoasLink>,
        // Metadata
        val metadata: ProductMetadata,
        // Data nodes
        val data: List<Loan>
    )


    /**
     * Holds nothing but the injected Api. All paging state travels in the ProductServiceState
     * arguments and results.
     */
    open class LoansProductService @Inject constructor(
        private val api: Api) : ProductProvider<Loan>() {

        override fun countProducts(serviceState: ProductServiceState, filter: Filter): Single<ProductCountResponse> {
            // No request is made here. The count comes from the state's getFilterCount for this
            // filter and is returned together with that filter.
            val result = Single.just(ProductCountResponse(serviceState.getFilterCount(filter), filter))
            return result
        }

        override fun listProducts(serviceState: ProductServiceState, filter: Filter, sortKey: SortKey): Single<ProductResponse<Loan>> {
            // Always starts at position 0 with the state's page size. The filter and sort passed
            // in are used instead of those stored in the state.
            return fetchLoans(serviceState.resultSetId, 0, serviceState.pageSize, filter, sortKey, serviceState)
        }

        override fun search(searchRequest: ProductSearchRequest): Single<ProductServiceState> {
            // Uses the shared ResultsToServiceState instance, so a response with no links gives an
            // empty state with resultSetId "" and zero paging.
            val result =  api.getHateoasLinks(searchRequest).map(ResultsToServiceState.instance)
            return result
        }

        override fun fetchNextPage(serviceState: ProductServiceState): Single<ProductResponse<Loan>> {

            // Use current search params to fetch the next page
            val resultSetId = serviceState.resultSetId
            // Steps one page past the state's start, so start 20 with page size 10 requests from
            // 30. Calling this twice with the same state fetches the same page, so the state from
            // the last response must be passed in.
            val startPos = serviceState.startPos + serviceState.pageSize
            val numRows = serviceState.pageSize
            val sortKey = serviceState.sortKey

            return fetchLoans(resultSetId, startPos, numRows, serviceState.filter, sortKey, serviceState)
        }

       /**
        * Passes straight through to the eligibility endpoint and does not use any service state.
        */
       open fun getEligibility2(resultSetId: String): Single<EligibilityResponse> = api.getEligibility(resultSetId)

        open fun fetchLoans(resultSetId: String, startPos: Int, numRows: Int, filter: Filter, sortKey: SortKey, existingServiceState: ProductServiceState): Single<ProductResponse<Loan>> {

            // Only the filter's internal name is used, turned into the query string by
            // buildCategoriesFilter.
            val filterParam = buildCategoriesFilter(filter.internalName)

            // The companion's sort-key table and the previous state go into the new state, which
            // the mapper below attaches to the response.
            val newServiceState = ProductServiceState(startPos, numRows,  resultSetId, filter, sortKey, filterSortKeys, existingServiceState)

            // The sort key is also sent by its internal name. Errors from the call pass through
            // the map unchanged.
            val result =  api.getLoans(resultSetId, startPos, numRows, filterParam, sortKey.internalName)
                .map(LoansResponseMapper(newServiceState))

            return result
        }

    }

    companion object {
        // Label to Internal mapping for sort keys and default sort key
        val filterSortKeys: LinkedHashMap<Filter, List<SortKey>> = linkedMapOf(
            Filter("Personal", "Personal") to listOf(SortKey("WeightedEligibility", "Chance of Approval"),
                    SortKey("WeightedAnnualInterestAprc", "APR Representative")),
            Filter("Car", "Car") to listOf(SortKey("AnnualInterestAprc", "APR Representative")),
            Filter("Guarantor", "Guarantor") to listOf(SortKey("AnnualInterestAprc", "APR Representative")),
            Filter("Secured", "Secured") to listOf(SortKey("AnnualInterestAprc", "APR Representative")))

    }

}
