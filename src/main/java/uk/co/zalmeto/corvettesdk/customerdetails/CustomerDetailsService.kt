/*
 * Callers depend on this interface and get the customer details as a Single that emits once or
 * errors.
 */
package uk.co.zalmeto.corvettesdk.customerdetails

import io.reactivex.Single
import uk.co.zalmeto.corvettesdk.customerdetails.model.FullCustomer

/**
 * Fetches the signed-in customer's details; implemented by [CustomerDetailsRepository].
 */
interface CustomerDetailsService {
    fun fetchCustomerDetails(): Single<FullCustomer>
}
