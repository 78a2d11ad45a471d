/*
 * Groups the customer's identifiers. Only customerId is non-null, and every other identifier may
 * be absent.
 */
package uk.co.zalmeto.corvettesdk.customerdetails.model

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
data class FullCustomerIds(
    val customerId: String,
    val idpRefId: String?,
    val iconRef: String?,
    val customerNumber: String?,
    val phxCustomerNumber: String?,
    val prospectId: String?,
    val tenantId: String?
)
