/*
 * Lists the card categories with the JSON name of each. It can turn a value into that name as
 * plain text with no quotes.
 */
package uk.co.zalmeto.corvettesdk.productV2.model.cards

import com.squareup.moshi.Json
import com.squareup.moshi.Moshi
import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
enum class CardType {
    @Json(name = "NotSet")
    NOT_SET,

    @Json(name = "All")
    ALL,

    @Json(name = "ZeroPercentPurchases")
    ZERO_PERCENT_PURCHASES,

    @Json(name = "ZeroPercentTransfers")
    ZERO_PERCENT_TRANSFERS,

    @Json(name = "Airmiles")
    AIRMILES,

    @Json(name = "Cashback")
    CASHBACK,

    @Json(name = "CreditBuilder")
    CREDIT_BUILDER,

    @Json(name = "LowApr")
    LOW_APR,

    @Json(name = "LowTransferFee")
    LOW_TRANSFER_FEE,

    @Json(name = "Premium")
    PREMIUM,

    @Json(name = "UseAbroad")
    USE_ABROAD;

    companion object

    fun toJsonString(): String {
        // Each call builds its own Moshi instance and adapter.
        val moshi = Moshi.Builder().build()
        val ticketDetailsJsonAdaptor = moshi.adapter(CardType::class.java)
        return ticketDetailsJsonAdaptor.toJson(this).replace(Regex("\""), "")
    }
}
