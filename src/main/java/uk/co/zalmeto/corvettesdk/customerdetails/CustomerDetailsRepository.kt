/*
 * Fetches customer details through the Retrofit API, unwraps the payload's data field, and tracks
 * the call with the injected logger under the CustomerDetails endpoint.
 */
package uk.co.zalmeto.corvettesdk.customerdetails

import io.reactivex.Single
import javax.inject.Inject
import uk.co.zalmeto.corvettesdk.flow.ApiEndpoint
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger
import uk.co.zalmeto.corvettesdk.flow.track
import uk.co.zalmeto.corvettesdk.customerdetails.model.FullCustomer

internal class CustomerDetailsRepository @Inject constructor(
    private val api: CustomerDetails.Api,
    private val splunk: SplunkLogger
) : CustomerDetailsService {
    /**
     * The map runs before track, so track wraps a stream that already emits the bare FullCustomer
     * rather than the ApiPayload.
     */
    override fun fetchCustomerDetails(): Single<FullCustomer> =
        api
            .getCustomerDetails()
            .map { it.data }
            .track(analytics = splunk, endpoint = ApiEndpoint.CustomerDetails)
}
