/*
 * Holds the full customer response: ids, personal details, address and phone lists, and a MoiState
 * value.
 */
package uk.co.zalmeto.corvettesdk.customerdetails.model

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
data class FullCustomer(
    val id: FullCustomerIds,
    val personal: FullCustomerPersonal,
    val addresses: List<FullCustomerAddress>,
    val phoneNumbers: List<FullCustomerPhoneNumber>,
    val moi: MoiState
)
