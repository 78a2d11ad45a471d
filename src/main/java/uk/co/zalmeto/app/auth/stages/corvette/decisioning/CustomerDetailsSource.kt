/*
 * Abstraction over fetching the full customer as a single asynchronous result.
 */
package uk.co.zalmeto.app.auth.stages.corvette.decisioning

import io.reactivex.Single
import uk.co.zalmeto.corvettesdk.customerdetails.model.FullCustomer

interface CustomerDetailsSource {
    fun fetchCustomer(): Single<FullCustomer>
}
