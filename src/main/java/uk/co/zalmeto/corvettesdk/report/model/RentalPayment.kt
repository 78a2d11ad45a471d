/*
 * Holds one rental payment entry, with each field nullable and defaulting to null.
 */
package uk.co.zalmeto.corvettesdk.report.model

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
data class RentalPayment(
    val paymentStatus: String? = null,
    val rentalAmount: Double? = null,
    val outstandingRentalBalance: Double? = null
)
