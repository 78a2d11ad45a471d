/*
 * Holds the customer's personal details. Title, names, date of birth and email are required, while
 * gender may be null.
 */
package uk.co.zalmeto.corvettesdk.customerdetails.model

import java.util.Date
import uk.co.zalmeto.corvettesdk.productV2.model.shared.Title
import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
data class FullCustomerPersonal(
    val title: Title,
    val firstName: String,
    val lastName: String,
    val dob: Date,
    val email: String,
    val gender: String?
)
