/*
 * Fetches the full customer from the customer details service and moves delivery of its result
 * onto the injected scheduler. observeOn only changes where the downstream receives the result,
 * not where the request itself runs.
 */
package uk.co.zalmeto.app.auth.stages.corvette.decisioning

import io.reactivex.Scheduler
import io.reactivex.Single
import javax.inject.Inject
import uk.co.zalmeto.corvettesdk.EndpointConfig
import uk.co.zalmeto.corvettesdk.customerdetails.CustomerDetailsService
import uk.co.zalmeto.corvettesdk.customerdetails.model.FullCustomer
import uk.co.zalmeto.corvettesdk.flow.SplunkLogger

open class CustomerDetailsRepository @Inject constructor() : CustomerDetailsSource {
    @Inject
    lateinit var sdk: EndpointConfig
    @Inject
    lateinit var scheduler: Scheduler
    @Inject
    lateinit var customerDetailsService: CustomerDetailsService //from SDK
    @Inject
    lateinit var sessionHelper: SplunkLogger

    override fun fetchCustomer(): Single<FullCustomer> {
        return customerDetailsService.fetchCustomerDetails()
            .observeOn(scheduler)
    }
}
