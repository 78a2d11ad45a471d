/*
 * Lists the customer account types; each constant's @Json name equals its fullName, so Moshi
 * parsing and getAccountType match the same text.
 */
package uk.co.zalmeto.corvettesdk.summary.model

import com.squareup.moshi.Json
import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
enum class CustomerAccountType(val fullName: String) {
    @Json(name = "corvette-free")
    CORVETTE_FREE("corvette-free"),

    @Json(name = "corvette-premium")
    CORVETTE_PREMIUM("corvette-premium"),

    @Json(name = "phoenix")
    PHOENIX("phoenix"),

    @Json(name = "corvette-id-plus")
    CORVETTE_ID_PLUS("corvette-id-plus");

    companion object {
        @JvmStatic
        fun getAccountType(accountType: String?): CustomerAccountType? {
            // Exact, case-sensitive match; null or unknown text returns null.
            return CustomerAccountType.values().firstOrNull { it.fullName == accountType }
        }
    }
}
