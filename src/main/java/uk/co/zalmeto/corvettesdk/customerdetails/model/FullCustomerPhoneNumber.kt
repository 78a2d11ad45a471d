package uk.co.zalmeto.corvettesdk.customerdetails.model

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

/**
 * Wrapper around a raw phone number string, as used by the backend when creating or returning a phone number.
 */
@DoNotObfuscate
data class FullCustomerPhoneNumber(
    val phoneNumber: String
)
