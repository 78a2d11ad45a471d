/*
 * Turns a raw loans GET response into a ProductResponse by pairing its metadata and loan list with
 * the service state given at construction. The response's links are dropped.
 */
package uk.co.zalmeto.corvettesdk.productV2

import io.reactivex.functions.Function
import uk.co.zalmeto.corvettesdk.productV2.model.loans.Loan
import uk.co.zalmeto.corvettesdk.productV2.model.shared.ProductResponse
import uk.co.zalmeto.corvettesdk.productV2.model.shared.ProductServiceState

/**
 * A new mapper is built for each request, so each page carries the state that describes it.
 */
class LoansResponseMapper(private val serviceState: ProductServiceState) : Function<LoansV2.LoansApiGetResponse, ProductResponse<Loan>> {

    override fun apply(loansApiGetResponse: LoansV2.LoansApiGetResponse): ProductResponse<Loan> {

        val productResponse = ProductResponse(serviceState, loansApiGetResponse.metadata, loansApiGetResponse.data)

        return productResponse
    }
}
