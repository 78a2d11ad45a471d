/*
 * Holds one tenancy record: the person's address, name and birth date, their payment entries,
 * status codes, tenancy and arranged-rental dates, and provider details. Every field is nullable
 * and defaults to null.
 */
package uk.co.zalmeto.corvettesdk.report.model

import java.util.Date

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

/**
 * numberOfPaymentHistories is a String kept apart from rentalPaymentHistories, so nothing here
 * ties its value to that list's size.
 */
@DoNotObfuscate
data class RentalRecord(
    val address: Address? = null,
    val name: Name? = null,
    val DOB: Date? = null,
    val rentalPaymentHistories: List<RentalPayment>? = null,
    val worstStatus: String? = null,
    val statusCode: String? = null,
    val tenancyStartDate: Date? = null,
    val tenancyEndDate: Date? = null,
    val numberOfPaymentHistories: String? = null,
    val dataProvider: String? = null,
    val jointTenancyIndicator: String? = null,
    val arrangedRentalStartDate: Date? = null,
    val arrangedRentalEndDate: Date? = null,
    val arrangedRentalAmount: Double? = null,
    val entryNumber: String? = null,
    val nocRef: String? = null,
    val lastUpdatedDate: Date? = null
)
