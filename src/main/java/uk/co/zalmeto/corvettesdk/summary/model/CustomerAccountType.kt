package uk.co.zalmeto.corvettesdk.summary.model

import f.e.a.e_2
import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
enum class CustomerAccountType(val fullName: String) {
    @e_2(name = "corvette-free")
    CORVETTE_FREE("corvette-free"),

    @e_2(name = "corvette-premium")
    CORVETTE_PREMIUM("corvette-premium"),

    @e_2(name = "phoenix")
    PHOENIX("phoenix"),

    @e_2(name = "corvette-id-plus")
    CORVETTE_ID_PLUS("corvette-id-plus");

    companion object {
        @JvmStatic
        fun getAccountType(accountType: String?): CustomerAccountType? {
            // Matches the exact lowercase name; null or an unknown value returns null instead of
            // throwing.
            return CustomerAccountType.values().firstOrNull { it.fullName == accountType }
        }
    }
}
