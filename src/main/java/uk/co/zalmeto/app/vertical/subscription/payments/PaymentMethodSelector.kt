/*
 * Offers two payment options, a saved card (id 0) and a new card (id 1), and reports the checked
 * one's values. Checking an option through its setChecked calls onChecked. onChecked unchecks the
 * other option, moves the change listener to the checked option's view model and sends that
 * model's current values to the listener. applyCardInfo fills the saved-card option's title, icon
 * and details, and paymentDetails reads whichever option the last onChecked recorded.
 */
package uk.co.zalmeto.app.vertical.subscription.payments

import javax.inject.Inject
import net.intellectsoft.experian.R
import uk.co.zalmeto.app.vertical.subscription.payments.billing.CardFormatter
import uk.co.zalmeto.app.vertical.subscription.payments.billing.CardValidator
import uk.co.zalmeto.app.vertical.subscription.payments.billing.PaymentDetails
import uk.co.zalmeto.corvettesdk.billing.models.BillingModel

class PaymentMethodSelector @Inject constructor(
        private val converter: CardFormatter,
        validator: CardValidator)
    : CardFormSection {

    /**
     * Its title stays empty until applyCardInfo sets the masked number.
     */
    override val existingCardOption: PaymentOption = PaymentOptionModel(
        optionId = 0,
        titleText = "",
        defaultIcon = R.drawable.card_type,
        viewModel = SecurityCodeInputModel(converter, validator),
        layoutRes = R.layout.view_payment_existing_details_entry_existing_card,
        onCheckedListener = ::onChecked)

    override val nameFieldSet: PaymentOption = PaymentOptionModel(
        optionId = 1,
        titleText = "Use a Different Card",
        defaultIcon = null,
        viewModel = CardPaymentFormModel(converter, validator),
        layoutRes = R.layout.view_payment_details_entry,
        onCheckedListener = ::onChecked)

    /**
     * Stays null until an option is checked; until then paymentDetails returns an empty
     * CardFormValues.
     */
    private var selectedOption: Int? = null
    var selectionListener: ((CardFormValues) -> Unit)? = null
        private set

    /**
     * Only the new-card option takes these values; the saved card is filled by applyCardInfo.
     */
    override fun setPaymentDetails(values: CardFormValues) {
        nameFieldSet.viewModel.setPaymentDetails(values)
    }

    override fun clear() {
        existingCardOption.viewModel.clear()
        nameFieldSet.viewModel.clear()
    }

    override fun applyCardInfo(cardInfo: PaymentDetails.ExistingCardDetails) {

        val cardDetails = CardFormValues(
                cardNumber = cardInfo.cardNumber,
                cardExpiry = converter.createExpiry(cardInfo.cardExpiry.month, cardInfo.cardExpiry.year),
                existingCardId = cardInfo.paymentId
        )
        existingCardOption.apply {
            setTitle(converter.maskCardNumber(cardDetails.cardNumber, cardDetails.cardExpiry.stringValue))

            // Visa and Mastercard get their own icon; any other detected type uses the generic
            // card icon.
            setCurrentIcon(when (BillingModel.CardType.fromCardNumber(cardDetails.cardNumber)) {
                BillingModel.CardType.Visa -> R.drawable.card_type_visa
                BillingModel.CardType.Mastercard -> R.drawable.card_type_mastercard
                else -> R.drawable.card_type
            })

            // Replaces the whole details object in the security-code model, including any code
            // entered earlier.
            viewModel.setPaymentDetails(cardDetails)
        }
    }

    override val paymentDetails: CardFormValues
        get() {
            return when (selectedOption) {
                0 -> existingCardOption.viewModel.paymentDetails
                1 -> nameFieldSet.viewModel.paymentDetails
                else -> CardFormValues()
            }
        }

    /**
     * setChecked(false) never calls back, so unchecking the other option does not re-enter here.
     * The other view model loses the listener first, so edits made there stop reaching it.
     */
    fun onChecked(optionId: Int) {
        selectedOption = optionId

        when (selectedOption) {
            0 -> {
                nameFieldSet.setChecked(false)
                nameFieldSet.viewModel.setChangeListener(null)
                existingCardOption.viewModel.setChangeListener(selectionListener)
                selectionListener?.invoke(existingCardOption.viewModel.paymentDetails)
            }
            1 -> {
                existingCardOption.setChecked(false)
                existingCardOption.viewModel.setChangeListener(null)
                nameFieldSet.viewModel.setChangeListener(selectionListener)
                selectionListener?.invoke(nameFieldSet.viewModel.paymentDetails)
            }
        }
    }

    /**
     * Only stores the listener; a view model receives it the next time onChecked runs.
     */
    override fun setChangeListener(listener: ((CardFormValues) -> Unit)?) {
        selectionListener = listener
    }

    override fun reset() {
        existingCardOption.viewModel.reset()
        nameFieldSet.viewModel.reset()
    }
}
