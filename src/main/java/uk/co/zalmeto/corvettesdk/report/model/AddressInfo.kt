/*
 * Holds one address record as an immutable value, and every property has a default, so callers can
 * pass any subset of fields by name.
 */
package uk.co.zalmeto.corvettesdk.report.model

import java.util.Date

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

/**
 * Booleans default to false and all other fields default to null, so an unset flag cannot be told
 * apart from an explicit false.
 */
@DoNotObfuscate
data class AddressInfo (
    val addressType: String? = null,
    val city: String? = null,
    val country: String? = null,
    val county: String? = null,
    val district: String? = null,
    val flat: String? = null,
    val houseNumber: String? = null,
    val houseName: String? = null,
    val isVerified: Boolean = false,
    val manual: Boolean = false,
    val postCode: String? = null,
    val street: String? = null,
    val lastUpdatedDate: Date? = null,
    val fromDt: Date? = null,
    val toDt: Date? = null,
    val abroad: Boolean = false
)
