/*
 * Describes one customer address. Every text part may be null, fromDate is required, and toDate
 * may be absent.
 */
package uk.co.zalmeto.corvettesdk.customerdetails.model

import java.util.Date
import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
data class FullCustomerAddress(
    val flat: String?,
    val houseNumber: String?,
    val houseName: String?,
    val street: String?,
    val postCode: String?,
    val city: String?,
    val county: String?,
    val country: String?,
    val district: String?,
    val fromDate: Date,
    val toDate: Date?
)
