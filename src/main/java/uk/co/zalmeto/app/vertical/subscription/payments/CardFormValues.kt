/*
 * Holds the values entered in a card payment form: the expiry is kept both as a numeric pair and
 * as its entered text, and an optional id refers to a card already on file.
 */
package uk.co.zalmeto.app.vertical.subscription.payments

data class CardFormValues(
        var cardNumber: String = "",
        var cardHolderName: String = "",
        var cardExpiry: CardExpiry = CardExpiry.createEmpty(),
        var cardSecurity: String = "",
        val existingCardId: String? = null
) {

    // True only while every field of the form is still blank.
    fun isValid(): Boolean = cardNumber.isBlank()
            && cardHolderName.isBlank()
            && cardExpiry.stringValue.isBlank()
            && cardSecurity.isBlank()

    override fun toString(): String =
            "FormValues(cardNumber=$cardNumber, cardHolderName=$cardHolderName, cardExpiry=$cardExpiry, cardSecurity=$cardSecurity, existingCardId=$existingCardId)"

    data class CardExpiry(val datePair: Pair<Int, Int>, val stringValue: String) {
        companion object {
            /**
             * The empty expiry pairs (0, 0) with a blank string, so the blank-text check in
             * isValid treats it as unfilled.
             */
            fun createEmpty() = CardExpiry(Pair(0, 0), "")
        }

        override fun toString(): String = "ExpiryValue(datePair=$datePair, stringValue=$stringValue)"
    }

}
