/*
 * Holds the saved card's details and collects its security code through one form field. Text typed
 * into the field is written into the current details and forwarded to the change listener. The
 * field's invalid state asks the validator about the stored code.
 */
package uk.co.zalmeto.app.vertical.subscription.payments

import android.annotation.SuppressLint
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.databinding.BaseObservable
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.vertical.subscription.payments.billing.CardFormatter
import uk.co.zalmeto.app.vertical.subscription.payments.billing.CardValidator

@SuppressLint("InlinedApi")
class SecurityCodeInputModel(
        converter: CardFormatter,
        private val validator: CardValidator)
    : BaseObservable(), SecurityCodeFormModel {

    /**
     * Created on first access, including by reset. Equal text is ignored, so the listener only
     * hears real changes.
     */
    override val fieldState: PaymentFormField by lazy {
        PaymentFormFieldModel(
            title = "Security number",
            hint = "",
            validationError = "Invalid security number",
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_NORMAL,
            maxLength = 3,
            onTextChanged = {
                if (currentDetails.cardSecurity != it) {
                    // Mutates the object passed to setPaymentDetails, so the caller's instance
                    // sees the new code.
                    currentDetails.cardSecurity = it
                    changeListener?.invoke(currentDetails)
                }
            },
            defaultIconResId =  R.drawable.csv,
            imeOptions = EditorInfo.IME_ACTION_DONE,
            invalidProvider = {!isValid},
            errorIconResId = R.drawable.csv_pink,

            autofillHints = arrayOf(View.AUTOFILL_HINT_CREDIT_CARD_SECURITY_CODE)
        )
    }
    var currentDetails = CardFormValues()
        private set

    override fun setPaymentDetails(values: CardFormValues) {
        currentDetails = values
    }

    override fun clear() {
        currentDetails = CardFormValues()
    }

    override val paymentDetails: CardFormValues get() = currentDetails

    var changeListener: ((CardFormValues) -> Unit)? = null
        private set

    override fun setChangeListener(listener: ((CardFormValues) -> Unit)?) {
        changeListener = listener
    }

    /**
     * Clears only the field's state and keeps currentDetails. clear does the opposite: it replaces
     * the details but leaves the field alone.
     */
    override fun reset() {
        fieldState.reset()
    }

    val isValid get() = validator.isValidCvv(currentDetails.cardSecurity)
}
