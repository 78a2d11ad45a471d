/*
 * Lists the kinds of card rate with the JSON name of each. It can turn a value into that name as
 * plain text with no quotes.
 */
package uk.co.zalmeto.corvettesdk.productV2.model.cards

import com.squareup.moshi.Json
import com.squareup.moshi.Moshi
import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

@DoNotObfuscate
enum class CardRateType {

    @Json(name = "introPurchase")
    INTRO_PURCHASE,

    @Json(name = "purchase")
    PURCHASE,

    @Json(name = "introBalanceTransfer")
    INTRO_BALANCE_TRANSFER,

    @Json(name = "balanceTransfer")
    BALANCE_TRANSFER,

    @Json(name = "cashWithdrawl")
    CASH_WITHDRAWL,

    @Json(name = "representative")
    REPRESENTATIVE,

    @Json(name = "introMoneyTransfer")
    INTRO_MONEY_TRANSFER,

    @Json(name = "moneyTransfer")
    MONEY_TRANSFER,

    @Json(name = "guaranteed")
    GUARANTEED;

    companion object

    fun toJsonString(): String {
        // A new Moshi instance and adapter are built on every call.
        val moshi = Moshi.Builder().build()
        val ticketDetailsJsonAdaptor = moshi.adapter(CardRateType::class.java)
        return ticketDetailsJsonAdaptor.toJson(this).replace(Regex("\""), "")
    }
}
