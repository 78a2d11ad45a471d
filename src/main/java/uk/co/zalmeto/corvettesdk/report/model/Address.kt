/*
 * Postal address model whose eight parts are all optional strings that default to null.
 */
package uk.co.zalmeto.corvettesdk.report.model

import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
data class Address(
    val county: String? = null,
    val district: String? = null,
    val flat: String? = null,
    val houseName: String? = null,
    val houseNumber: String? = null,
    val postCode: String? = null,
    val street: String? = null,
    val town: String? = null
)
