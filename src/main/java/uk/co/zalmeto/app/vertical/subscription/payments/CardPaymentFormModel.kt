/*
 * Backs a four-field card entry form with one CardFormValues instance that the fields write to and
 * the validity checks read from. Each field's text callback converts the raw input. It writes the
 * result into that instance only when it differs, then passes the same instance to the registered
 * listener. The card number and expiry fields display text that the formatter rebuilds from the
 * stored values. Typing a card number also swaps the brand icon.
 */
package uk.co.zalmeto.app.vertical.subscription.payments

import android.annotation.SuppressLint
import android.text.InputType
import android.view.View.AUTOFILL_HINT_CREDIT_CARD_EXPIRATION_DATE
import android.view.View.AUTOFILL_HINT_CREDIT_CARD_NUMBER
import android.view.View.AUTOFILL_HINT_CREDIT_CARD_SECURITY_CODE
import android.view.View.AUTOFILL_HINT_NAME
import androidx.databinding.BaseObservable
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.vertical.subscription.payments.billing.CardFormatter
import uk.co.zalmeto.app.vertical.subscription.payments.billing.CardValidator
import uk.co.zalmeto.corvettesdk.billing.models.BillingModel.CardType

@SuppressLint("InlinedApi")
class CardPaymentFormModel(
    private val converter: CardFormatter,
    private val validator: CardValidator
): BaseObservable(), CardPaymentFormView {
    /**
     * Replaced wholesale by setPaymentDetails and clear. Neither of them updates the field texts
     * or fires the change listener.
     */
    var values2 = CardFormValues()
        private set
    /**
     * Set only through setChangeListener; while it is null, edits are stored without notice.
     */
    var onValuesChanged: ((values: CardFormValues) -> Unit)? = null
        private set
    /**
     * Spaces are stripped before storing. The icon update gets the raw text and runs on every
     * change, even when the stripped number is unchanged.
     */
    override val cardNumberField: PaymentFormField by lazy {
        PaymentFormFieldModel(
            title = "Card number",
            hint = "Enter your card number",
            validationError = "Enter your Visa or Mastercard number",
            inputType = InputType.TYPE_CLASS_NUMBER,
            startIconResId = R.drawable.card_type,
            onTextChanged = {
                val reformatted = converter.stripSpaces(it)
                if(values2.cardNumber != reformatted) {
                    values2.cardNumber = reformatted
                    onValuesChanged?.invoke(values2)
                }
                updateCardTypeIcon(it)
            },
            hintEnabled = true,
            hintProvider = {
                converter.formatCardNumber(values2.cardNumber)
            },
            invalidProvider = {
                !isCardNumberValid()
            },
            autofillHints = arrayOf(AUTOFILL_HINT_CREDIT_CARD_NUMBER)
        )
    }

    override val nameField: PaymentFormField by lazy {
        PaymentFormFieldModel(
            title = "Name as shown on card",
            hint = "",
            validationError = "Enter the name on your card",
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME or InputType.TYPE_TEXT_FLAG_CAP_WORDS,
            onTextChanged = {
                val reformatted = it
                if(values2.cardHolderName != reformatted) {
                    values2.cardHolderName = reformatted
                    onValuesChanged?.invoke(values2)
                }
            },
            invalidProvider = {
                !isNameValid()
            },
            autofillHints = arrayOf(AUTOFILL_HINT_NAME)
        )
    }

    /**
     * minLength 5 matches the five characters of the MM/YY hint. The parser's result is stored,
     * and the displayed text is formatted again from it.
     */
    override val expiryDateField: PaymentFormField by lazy {
        PaymentFormFieldModel(
            title = "Expiry date",
            hint = "MM/YY",
            validationError = "Invalid expiry date",
            inputType = InputType.TYPE_CLASS_DATETIME,
            minLength = 5,
            onTextChanged = {
                val reformatted = converter.parseExpiry(it)
                if(values2.cardExpiry != reformatted) {
                    values2.cardExpiry = reformatted
                    onValuesChanged?.invoke(values2)
                }
            },
            hintEnabled = true,
            hintProvider = {
                converter.formatExpiry(values2.cardExpiry)
            },
            invalidProvider = {
                !isExpiryValid()
            },
            autofillHints = arrayOf(AUTOFILL_HINT_CREDIT_CARD_EXPIRATION_DATE)
        )
    }

    /**
     * Accepts 3 to 6 characters and switches between its own normal and error end icons in place
     * of the default attention icon.
     */
    override val securityCodeField: PaymentFormField by lazy {
        PaymentFormFieldModel(
            title = "Security number",
            hint = "",
            validationError = "Invalid security number",
            inputType = InputType.TYPE_CLASS_NUMBER,
            minLength = 3,
            maxLength = 6,
            defaultIconResId = R.drawable.csv,
            errorIconResId = R.drawable.csv_pink,
            onTextChanged = {
                val reformatted = it
                if(values2.cardSecurity != reformatted) {
                    values2.cardSecurity = reformatted
                    onValuesChanged?.invoke(values2)
                }
            },
            invalidProvider = {
                !isSecurityCodeValid()
            },
            autofillHints = arrayOf(AUTOFILL_HINT_CREDIT_CARD_SECURITY_CODE)
        )
    }

    /**
     * Hands out values2.copy() rather than the live instance that field edits keep changing in
     * place.
     */
    override val paymentDetails: CardFormValues
        get() = values2.copy()

    // Animates the card icon between the generic card and the detected card brand
    private fun updateCardTypeIcon(s: String) {
        // Detection uses the raw text, which may still contain spaces.
        val type = CardType.fromCardNumber(s)
        val icon = cardNumberField.startIconResId

        // If the icon already shows the animation into the detected brand, it is left alone, so
        // the animation does not restart on each keystroke.
        if(type == CardType.Visa && icon != null && icon == R.drawable.card_type_anim_base_to_visa ||
            type == CardType.Mastercard && icon != null && icon == R.drawable.card_type_anim_base_to_mc) {
            return
        }

        cardNumberField.setStartIconResId(when(type) {
            // Switching straight from one brand to the other jumps to the new brand's forward
            // animation, with no reverse step.
            CardType.Visa -> {
                R.drawable.card_type_anim_base_to_visa
            }
            CardType.Mastercard -> {
                R.drawable.card_type_anim_base_to_mc
            }
            else -> {
                // With no recognised brand, a brand icon plays its reverse animation back to the
                // base card. On the next change the reverse icon matches neither case and becomes
                // the static card icon. Example: deleting digits from a Visa number goes
                // base_to_visa, then visa_to_base, then card_type.
                when(icon) {
                    R.drawable.card_type_anim_base_to_visa -> {
                        R.drawable.card_type_anim_visa_to_base
                    }
                    R.drawable.card_type_anim_base_to_mc -> {
                        R.drawable.card_type_anim_mc_to_base
                    }
                    else -> {
                        R.drawable.card_type
                    }
                }
            }
        })
    }

    override fun setPaymentDetails(values: CardFormValues) {
        this.values2 = values
    }

    override fun clear() {
        this.values2 = CardFormValues()
    }

    override fun setChangeListener(listener: ((CardFormValues) -> Unit)?) {
        this.onValuesChanged = listener
    }

    /**
     * Empties each field through setText, which runs the text callbacks. The stored values are
     * rewritten from the converted empty strings, and the listener fires for any value that
     * differed. Error state is cleared as well.
     */
    override fun reset() {
        cardNumberField.reset()
        nameField.reset()
        securityCodeField.reset()
        expiryDateField.reset()
    }

    /**
     * These checks read the stored, converted values rather than the field text, so they judge
     * exactly what paymentDetails would return.
     */
    fun isExpiryValid(): Boolean {
      return validator.isValidExpiry(values2.cardExpiry)
    }

    fun isNameValid(): Boolean {
        return validator.isNotBlank(values2.cardHolderName)
    }

    fun isCardNumberValid(): Boolean {
        return validator.isValidCardNumber(values2.cardNumber)
    }

    fun isSecurityCodeValid(): Boolean {
        return validator.isValidCvv(values2.cardSecurity)
    }
}
