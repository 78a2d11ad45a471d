package uk.co.zalmeto.app.vertical.subscription.payments

import androidx.databinding.Observable
import uk.co.zalmeto.app.utils.richtext.SpannedText

/**
 * The card payment session: the form's bound state, the actions the screen registers for it, and
 * its lifecycle. Observable so bound views refresh as the session moves between its states.
 */
interface PaymentSessionTimer: Observable {
    fun getTitleText(): String
    fun getSubmitLabel(): String
    fun getCardErrorMessage(): String
    fun getCardForm(): CardFormSection
    fun getNewCardForm(): CardPaymentFormView
    fun getTermsAccepted(): Boolean
    fun isFormValid(): Boolean
    fun getScreenState(): PaymentMode
    fun getShowAnimation(): Boolean
    fun getUpsellState(): UpsellAnimations
    fun getPaymentState(): PaymentState
    fun getUpgradeTitle(): SpannedText
    fun getButtonLabel(): SpannedText
    fun getTermsText(): SpannedText
    fun getPriceDescription(): String
    fun getTimeoutMessage(): String
    fun getPriceInfo(): PriceDetails
    fun isEligibleForFreeTrialValue(): Boolean

    /**
     * Called on every stop of the session timer, so a timeout warning can be taken down.
     */
    fun setOnBegin(callback: () -> Unit)
    fun setOnDismissCallback(onDismissCallback: () -> Unit)
    fun setOnCancelUpsellCallback(onCancelUpsellCallback: () -> Unit)
    fun setOnCloseCallback(onCloseCallback: () -> Unit)
    fun setOnFormChangedCallback(onFormValuesChanged: (String, SpannedText) -> Unit)
    fun setOnStartCallback(onStartCallback: () -> Unit)
    fun setOnBackCallback(onBackCallback: () -> Unit)
    fun setOnTrialErrorCallback(onTrialErrorCallback: () -> Unit)
    /**
     * The callback gets the seconds left before the form times out and an action that restarts
     * the timer.
     */
    fun setRetryCallback(retryCallback: ((secondsUntilTimeout: Int, retryCallback: () -> Unit) -> Unit)?)

    fun onPaymentSubmitted()
    fun submitCurrentPayment()
    fun showTrialWarning()
    fun begin()
    fun pause()
    fun resume()
    fun release()
}
