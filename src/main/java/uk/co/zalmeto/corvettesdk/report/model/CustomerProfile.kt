/*
 * Holds a customer's title, names, date of birth as a string and any number of addresses; every
 * field may be null.
 */
package uk.co.zalmeto.corvettesdk.report.model

import uk.co.zalmeto.corvettesdk.productV2.model.shared.Title
import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
data class CustomerProfile(
    val title: Title? = null,
    val firstName: String? = null,
    val middleName: String? = null,
    val lastName: String? = null,
    val dob: String? = null,
    val address: List<AddressInfo>? = null
)
