/*
 * Drives the subscription upgrade screen: it loads the stored payment method, shows either an
 * existing-card or a new-card form, validates and submits the card, and steps the UI through
 * progress and reveal animations. All state changes go through setters that store a value and then
 * notify data binding, and the setPaymentState setter also plays an animation and starts or stops
 * the inactivity timer. Work runs on the io scheduler and results come back on the ui scheduler,
 * so every state change happens on one thread. Callers should call begin before payment
 * submission, pause and resume with the host lifecycle, and release at the end.
 */
package uk.co.zalmeto.app.vertical.subscription.payments

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import uk.co.zalmeto.app.utils.TickEvent
import uk.co.zalmeto.app.utils.IntervalSource
import uk.co.zalmeto.app.utils.UserDataHelper
import uk.co.zalmeto.app.utils.date.getFullDateStringWithOrdinalDay
import uk.co.zalmeto.app.utils.richtext.SpannedText
import uk.co.zalmeto.app.utils.richtext.parse
import uk.co.zalmeto.app.utils.richtext.TextAttribute
import uk.co.zalmeto.app.vertical.subscription.payments.billing.CardExpiry
import uk.co.zalmeto.app.vertical.subscription.payments.billing.CardValidator
import uk.co.zalmeto.app.vertical.subscription.payments.billing.ErrorState
import uk.co.zalmeto.app.vertical.subscription.payments.billing.PaymentDetails
import uk.co.zalmeto.app.vertical.subscription.payments.billing.PaymentsInteractor
import uk.co.zalmeto.app.vertical.subscription.payments.billing.PaymentState as BillingPaymentState
import uk.co.zalmeto.corvettesdk.billing.models.BillingModel
import uk.co.zalmeto.corvettesdk.capabilities.model.CapabilitiesModel
import uk.co.zalmeto.corvettesdk.capabilities.model.isAvailableForType

/**
 * Subscription Flow to upgrade the current user to a paying user by stepping them through upsell screen,
 * details capture, validation and completion screen
 */
class UpsellPaymentsViewModel(
    private val userDataHelper: UserDataHelper,
    private val cardPaymentsDomain: PaymentsInteractor,
    private val uiScheduler: Scheduler,
    private val ioScheduler: Scheduler,
    private val validator: CardValidator,
    private val paymentDetailsEntryViewModel: CardPaymentFormView,
    private val paymentDetailsViewModel: CardFormSection,
    private val animationsHandler: UpsellAnimationPlayer,
    private val timeoutManager: IntervalSource,
    private val timeoutValues: FormTimeoutValues
) : BaseObservable(), PaymentSessionTimer {

    /**
     * True only while the current animation list is non-empty; set only through setUpsellState.
     */
    private var showAnimation: Boolean = false
    private var formValid: Boolean = false
    /**
     * Receives the seconds left and a retry action that restarts the timer; it is read through
     * timerCallback on each countdown tick, and null means ticks are ignored.
     */
    private var retryCallback: ((secondsUntilTimeout: Int, retryCallback: () -> Unit) -> Unit)? =
        null
    /**
     * Handle for the running interval subscription; it is disposed on stop but not set to null, so
     * a later dispose call is a harmless no-op.
     */
    private var upsellTimer: Disposable? = null
    private val disposables = CompositeDisposable()
    /**
     * Starts as ResetState, which counts as a loading state, so updateTimerState runs the timer
     * until a step or reveal state replaces it.
     */
    private var paymentState: PaymentState = PaymentState.ResetState
    private var upsellState: UpsellAnimations = UpsellAnimations(emptyList())
    /**
     * Goes false whenever an animation list is playing and back to true once the list is empty.
     */
    private var termsAccepted: Boolean = true
    private var cardName: String = ""
    private var cardErrorMessage: String = ""
    private var screenState: PaymentMode = PaymentMode.LOADING
    private var titleText: String = "Your payment details"
    private var onBackCallback: () -> Unit = {}
    private var onStartCallback: () -> Unit = {}
    private var onTrialErrorCallback: () -> Unit = {}
    private var onDismissCallback: () -> Unit = {}
    private var onCancelUpsellCallback: () -> Unit = {}
    private var onCloseCallback: () -> Unit = {}
    private var onFormChangedCallback: (String, SpannedText) -> Unit = { a, b -> }
    private var onCancelCallback: () -> Unit = {}
    private val upgradeTitle: SpannedText =
        SpannedText.build("Your CreditExpert upgrade", listOf(TextAttribute.BoldAttribute(11..17)))

    private val trialWarningTitle = "Why do we need this for a free trial?"
    private val trialWarningBody = "Don’t worry, you won’t be charged until your free trial ends.\nWe ask for your payment information to provide a seamless subscription experience.\nYou can cancel before your renewal date to avoid being charged."
    /**
     * Bolds the first line of the body, from index 0 up to the first newline.
     */
    private val trialWarningText: SpannedText = SpannedText.build(trialWarningBody, listOf(TextAttribute.BoldAttribute(0..trialWarningBody.indexOf("\n"))))
    private val renewalDateText: String
    private val trialTitle = "Try CreditExpert, free for 30 days."
    private val trialPriceText: String
    private val termsText: SpannedText
    private val upgradeTitleNoTrial = "Reach your goals with CreditExpert."
    private val monthlyPriceText = "Only £14.99/month.\nCancel anytime, online or by phone."
    private val trialButtonLabel = "Start your free trial"
    private val upgradeButtonLabel = "Upgrade to CreditExpert"
    private val acceptedCardTypes = listOf(BillingModel.CardType.Visa, BillingModel.CardType.Mastercard)
    /**
     * Tracks two events that finish in either order, the welcome animation and a failed refresh;
     * the trial error callback fires only when both have happened.
     */
    private var refreshState: UserDataRefreshState = UserDataRefreshState(false, false)

    /**
     * The stored callback runs every time stopUpsellTimer runs, which includes each timer restart.
     */
    override fun setOnBegin(callback: () -> Unit) {
        onCancelCallback = callback
    }

    init {
        // Computed once at construction, so the renewal date shown stays at 30 days after the view
        // model was created, in UTC, even if the screen stays open past midnight.
        val renewalDate = Calendar.getInstance(TimeZone.getTimeZone("utc"), Locale.UK)
        renewalDate.add(Calendar.DATE, 30)
        renewalDateText = renewalDate.getFullDateStringWithOrdinalDay()

        trialPriceText = "Then £14.99/month from $renewalDateText.\nCancel anytime, online or by phone."
        // Each lambda reads the callback property when it is invoked rather than capturing its
        // current value, so callbacks set after construction are the ones that run when a link is
        // tapped.
        termsText = parse("It’s important you understand the terms of our contract with you, which are in the \ue000Northwind Terms & Conditions\ue001 and \ue000Privacy Policy\ue001 and by starting your free trial, you’ll be accepting these. You should read these documents and contact us if you have any questions.\n\nYou’ll also continue to get free access to our comparison services. \ue000Discover more about your features and rights.\ue001", listOf({ onDismissCallback() }, { onCancelUpsellCallback() }, { onCloseCallback() }))

    }

    /**
     * Restarts the upsell timer; its events are handled on the UI scheduler.
     */
    private fun startUpsellTimer() {
        // Disposing first keeps at most one interval subscription alive; this also invokes
        // onCancelCallback on every restart.
        stopUpsellTimer()
        timber.log.Timber.d("Upsell timer (re)started")
        upsellTimer = timeoutManager.intervalRange(
            timeoutValues.timeoutUntilWarning,
            timeoutValues.additionalTime, TimeUnit.SECONDS
        ).subscribeOn(ioScheduler).observeOn(uiScheduler).subscribe {
            // Each tick is handled on the ui scheduler, so form resets and the countdown callback
            // run on the same thread as the binding setters.
            handleTimerEvent(it)
        }
    }

    private fun updateTimerState() {
        // ResetState and ContentState keep the timer running, while step and reveal states stop
        // it, so the form cannot time out during validation or upgrade.
        if (isLoadingState(paymentState)) {
            startUpsellTimer()
        } else {
            stopUpsellTimer()
        }
    }

    private fun showNewCardForm(): PaymentMode {
        // The entry form reports each edit to valuesUpdated, which updates formValid and the
        // timer.
        paymentDetailsEntryViewModel.setChangeListener(::valuesUpdated)
        setTitleText("Your payment details")
        return PaymentMode.NEWCARD
    }

    private fun showExistingCardForm(existingDetails: PaymentDetails.ExistingCardDetails): PaymentMode {
        // The card info is applied before the listener is attached.
        paymentDetailsViewModel.applyCardInfo(existingDetails)
        paymentDetailsViewModel.setChangeListener(::valuesUpdated)
        setTitleText("Your existing payment details")
        return PaymentMode.EXISTINGCARD
    }

    @Bindable
    override fun getSubmitLabel() = cardName

    @Bindable
    override fun getCardErrorMessage() = cardErrorMessage

    @Bindable
    override fun getCardForm() = paymentDetailsViewModel

    override fun getNewCardForm() = paymentDetailsEntryViewModel

    /**
     * Used only to decide whether the inactivity timer should run, not to show a spinner.
     */
    private fun isLoadingState(state: PaymentState) =
        state is PaymentState.ResetState || state is PaymentState.ContentState

    override fun setOnDismissCallback(onDismissCallback: () -> Unit) {
        this.onDismissCallback = onDismissCallback
    }

    override fun setOnCancelUpsellCallback(onCancelUpsellCallback: () -> Unit) {
        this.onCancelUpsellCallback = onCancelUpsellCallback
    }

    override fun setOnFormChangedCallback(onFormValuesChanged: (String, SpannedText) -> Unit) {
        this.onFormChangedCallback = onFormValuesChanged
    }

    override fun setOnStartCallback(onStartCallback: () -> Unit) {
        this.onStartCallback = onStartCallback
    }

    override fun setRetryCallback(retryCallback: ((secondsUntilTimeout: Int, retryCallback: () -> Unit) -> Unit)?) {
        this.retryCallback = retryCallback
    }

    override fun setOnTrialErrorCallback(onTrialErrorCallback: () -> Unit) {
        this.onTrialErrorCallback = onTrialErrorCallback
    }

    fun getOnBackCallback() = onBackCallback

    fun getOnStartCallback() = onStartCallback

    fun getOnTrialErrorCallback() = onTrialErrorCallback

    fun getOnDismissCallback() = onDismissCallback

    fun getOnCancelUpsellCallback() = onCancelUpsellCallback

    fun getOnCloseCallback() = onCloseCallback

    fun getOnFormChangedCallback() = onFormChangedCallback

    fun getOnCancelCallback() = onCancelCallback

    override fun isEligibleForFreeTrialValue(): Boolean {
        return isEligibleForFreeTrial()
    }

    @Bindable
    override fun getTitleText() = titleText

    @Bindable
    override fun getTermsAccepted() = termsAccepted


    @Bindable
    override fun isFormValid() = formValid


    @Bindable
    override fun getScreenState() = screenState

    @Bindable
    override fun getShowAnimation() = showAnimation

    @Bindable
    override fun getUpsellState() = upsellState

    @Bindable
    override fun getPaymentState() = paymentState

    override fun getUpgradeTitle() = upgradeTitle

    override fun onPaymentSubmitted() {
        // LOADING and NEWCARD both read the new-card entry form; only EXISTINGCARD reads the
        // existing-card section.
        when (screenState) {
            PaymentMode.EXISTINGCARD -> handleFormValues(paymentDetailsViewModel.paymentDetails)
            else -> handleFormValues(paymentDetailsEntryViewModel.paymentDetails)
        }
    }

    override fun showTrialWarning() {
        onFormChangedCallback(trialWarningTitle, trialWarningText)
    }

    /**
     * Read on every call rather than cached, so labels, prices and terms follow the current
     * capabilities each time binding asks for them.
     */
    private fun isEligibleForFreeTrial() =
        userDataHelper.capabilities.isAvailableForType(CapabilitiesModel.Type.IS_ELIGIBLE_FOR_FREE_TRIAL)

    @Bindable
    override fun getButtonLabel(): SpannedText {
        // Eligible users see the trial label with no bold span; other users see the upgrade label
        // with a bold range.
        val label =
            if (isEligibleForFreeTrial()) trialButtonLabel else upgradeButtonLabel
        val boldSpann =
            if (isEligibleForFreeTrial()) emptyList() else listOf(
                TextAttribute.BoldAttribute(
                    17..23
                )
            )
        return SpannedText.build(label, boldSpann)
    }

    fun setShowAnimation(showAnimation: Boolean) {
        this.showAnimation = showAnimation
        // Each setter stores the field first and then notifies the binding id for that getter, so
        // observers read the new value.
        notifyPropertyChanged(4)
    }

    fun setUpsellState(upsellState: UpsellAnimations) {
        this.upsellState = upsellState
        // An empty animation list hides the animation and marks terms accepted; a non-empty list
        // shows it and clears terms accepted.
        setShowAnimation(!upsellState.isEmpty)
        setTermsAccepted(upsellState.isEmpty)
        notifyPropertyChanged(5)
    }

    fun setFormValid(formValid: Boolean) {
        this.formValid = formValid
        notifyPropertyChanged(13)
    }

    fun setCardErrorMessage(cardErrorMessage: String) {
        this.cardErrorMessage = cardErrorMessage
        notifyPropertyChanged(31)
    }

    fun setCardName(cardName: String) {
        this.cardName = cardName
        notifyPropertyChanged(32)
    }

    fun setTitleText(upgradeTitle: String) {
        this.titleText = upgradeTitle
        notifyPropertyChanged(64)
    }

    fun setScreenState(screenState: PaymentMode) {
        this.screenState = screenState
        notifyPropertyChanged(65)
    }

    fun setPaymentState(paymentState: PaymentState) {
        // Only a ContentState carries an error type, so only then are the submit label and error
        // message replaced; other states keep the previous text.
        if (paymentState is PaymentState.ContentState) {
            setCardName(paymentState.type.title)
            setCardErrorMessage(paymentState.type.message)
        }
        // The handler plays the animation for the new state, and its result replaces the upsell
        // state before paymentState itself changes.
        setUpsellState(animationsHandler.play(paymentState))
        this.paymentState = paymentState
        // This runs after the field is assigned, because updateTimerState checks the stored
        // paymentState; calling it earlier would start or stop the timer for the previous state.
        updateTimerState()
        notifyPropertyChanged(98)
    }

    fun setTermsAccepted(termsAccepted: Boolean) {
        this.termsAccepted = termsAccepted
        notifyPropertyChanged(39)
    }

    override fun getPriceDescription(): String {
        return if (isEligibleForFreeTrial()) trialPriceText else monthlyPriceText
    }

    override fun getTimeoutMessage(): String {
        return if (isEligibleForFreeTrial()) trialTitle else upgradeTitleNoTrial
    }

    override fun getPriceInfo(): PriceDetails {
        return PriceDetails(
            "£14.99",
            if (isEligibleForFreeTrial()) "FREE" else "£14.99"
        )
    }

    override fun setOnBackCallback(onBackCallback: () -> Unit) {
        this.onBackCallback = onBackCallback
    }

    override fun setOnCloseCallback(onCloseCallback: () -> Unit) {
        this.onCloseCallback = onCloseCallback
    }

    data class UserDataRefreshState(val refreshAnimationComplete: Boolean, val refreshCompletedWithFailure: Boolean)

    override fun begin() {
        /**
         * Any failure to load stored payment methods falls back to the new-card form, so the
         * screen always leaves LOADING.
         */
        disposables.add(cardPaymentsDomain.loadPaymentMethods()
        .subscribeOn(ioScheduler).observeOn(uiScheduler).subscribe({
            setScreenState(when (it) {
                is PaymentDetails.ExistingCardDetails -> showExistingCardForm(it)
                else -> showNewCardForm()
            })
        }, {
            setScreenState(showNewCardForm())
        }))

        /**
         * When the reveal animation finishes, the start callback runs. When the welcome step
         * animation finishes, that half of refreshState is recorded.
         */
        animationsHandler.setCompletionListener {
            when (it) {
                is PaymentState.RevealState -> onStartCallback()
                is PaymentState.StepState -> {
                    if (it.type == ProgressStep.WelcomeStep) {
                        refreshState = refreshState.copy(refreshAnimationComplete = true)
                        // If the refresh has already failed, the animation was the later of the
                        // two events, so the error callback fires here; otherwise
                        // refreshAfterPurchase fires it when its failure arrives.
                        if (refreshState.refreshCompletedWithFailure)
                            onTrialErrorCallback()
                    }
                }
                else -> {}
            }
        }
    }

    override fun pause() {
        stopUpsellTimer()
    }

    override fun resume() {
        updateTimerState()
    }

    override fun release() {
        // After dispose, a disposable added to the composite is disposed at once, so begin or
        // submission after release has no effect.
        disposables.dispose()
        upsellTimer?.dispose()
        // Replacing callbacks with no-op lambdas stops late async results from calling into a
        // released host. The back, trial error and cancel callbacks are not replaced here.
        setOnStartCallback {  }
        setOnDismissCallback {  }
        setOnCancelUpsellCallback {  }
        setOnCloseCallback {  }
        setOnFormChangedCallback {a, b ->  }
        // Clearing both forms and stopping animations ends work that the forms and the handler
        // still hold.
        paymentDetailsEntryViewModel.clear()
        paymentDetailsViewModel.clear()
        animationsHandler.stop()
    }

    /**
     * Disposes the upsell timer and notifies the cancel callback.
     */
    private fun stopUpsellTimer() {
        timber.log.Timber.d("Upsell timer stopped")
        upsellTimer?.dispose()
        // Runs on every stop, so the cancel callback also fires on pause, on release of a timer
        // restart, and whenever a step state begins.
        onCancelCallback()
    }

    fun valuesUpdated(formValues: CardFormValues) {
        // Validity is computed before handleFormValues, so the submit button state is current when
        // the timer is re-evaluated.
        setFormValid(validator.isValidForm(formValues))
        handleFormValues(formValues)
    }

    override fun submitCurrentPayment() {
        // Submission reads the form chosen by screenState and builds details from it. The type is
        // detected from the card number, and validity comes from the validator.
        return when (screenState) {
            PaymentMode.EXISTINGCARD -> {
                val formData = paymentDetailsViewModel.paymentDetails
                // A null type falls back to Visa only to build the details object; submitPayment
                // sees the null type and reports an unsupported card, so that fallback never
                // reaches submitCard.
                val type = BillingModel.CardType.fromCardNumber(formData.cardNumber)
                val formValid = validator.isValidForm(formData)
                // An existing card is sent by its id and security code; if the section has no id,
                // its fields are sent as a new card.
                submitPayment(
                    if (formData.existingCardId != null) PaymentDetails.ExistingCardDetails(
                        formData.existingCardId,
                        type ?: BillingModel.CardType.Visa,
                        formData.cardSecurity
                    ) else PaymentDetails.NewCardDetails(
                        formData.cardHolderName,
                        type ?: BillingModel.CardType.Visa,
                        formData.cardNumber,
                        CardExpiry(formData.cardExpiry.datePair.first, formData.cardExpiry.datePair.second),
                        formData.cardSecurity
                    ),
                    type, formValid
                )
            }
            else -> {
                // LOADING and NEWCARD both submit the entry form as new card details.
                val formData = paymentDetailsEntryViewModel.paymentDetails
                val type = BillingModel.CardType.fromCardNumber(formData.cardNumber)
                val formValid = validator.isValidForm(formData)
                submitPayment(
                    PaymentDetails.NewCardDetails(
                        formData.cardHolderName,
                        type ?: BillingModel.CardType.Visa,
                        formData.cardNumber,
                        CardExpiry(formData.cardExpiry.datePair.first, formData.cardExpiry.datePair.second),
                        formData.cardSecurity
                    ),
                    type,
                    formValid
                )
            }
        }
    }

    private fun submitPayment(
        details: PaymentDetails,
        type: BillingModel.CardType?,
        formValid: Boolean
    ) {
        // Submission needs all three checks: a valid form, a detected type, and a type that is
        // Visa or Mastercard. For example, a valid form with a detected type outside that list
        // goes to the unsupported-card branch.
        if (formValid && type != null && acceptedCardTypes.contains(type)) {
            setPaymentState(PaymentState.StepState(ProgressStep.ValidatingStep))
            // The validating step is set before the call, which stops the timer and starts the
            // progress animation while the request runs.
            disposables.add(cardPaymentsDomain.submitCard(details)
                .subscribeOn(ioScheduler).observeOn(uiScheduler).subscribe({
                    updatePaymentState(it)
                }, {
                    // Any error from submitCard shows field errors, whatever the cause.
                    setPaymentState(
                        PaymentState.ContentState(
                            ErrorState.FieldErrorsState
                        )
                    )

                })
            )
        } else {
            // A supported type with an invalid form shows field errors; a missing or unsupported
            // type shows the unsupported-card error, even when the form is valid.
            if (type != null && acceptedCardTypes.contains(type))
                setPaymentState(
                    PaymentState.ContentState(
                        ErrorState.FieldErrorsState
                    )
                )
            else
                setPaymentState(
                    PaymentState.ContentState(
                        ErrorState.CardTypeUnsupportedState
                    )
                )
        }
    }

    fun refreshAfterPurchase() {
        disposables.add(cardPaymentsDomain.refreshAfterPurchase()
            .subscribeOn(ioScheduler).observeOn(uiScheduler).subscribe({
                // On success the back callback runs first, then RevealState is set; when the
                // reveal animation completes, the completion listener calls onStartCallback.
                onBackCallback()
                setPaymentState(PaymentState.RevealState)
            },  {
                // A failure is recorded; if the welcome animation has already completed, the error
                // callback fires now, and otherwise the completion listener fires it later.
                refreshState = refreshState.copy(refreshCompletedWithFailure = true)
                if (refreshState.refreshAnimationComplete)
                    onTrialErrorCallback()
            }))
    }

    private fun handleFormValues(formValues: CardFormValues) {
        // A form with anything entered keeps or restarts the timer according to the payment
        // state. A blank form always stops it.
        if (!formValues.isValid()) {
            // When isValid is false, the timer follows the payment state; when it is true, the
            // timer is stopped.
            updateTimerState()
        } else {
            stopUpsellTimer()
        }
    }

    private fun handleTimerEvent(event: TickEvent) {
        if (event is TickEvent.Countdown) {
            // Each countdown tick passes the seconds left and a retry action that restarts the
            // whole interval, if a retry callback is set.
            timerCallback?.invoke(event.seconds) { startUpsellTimer() }
        } else if (event is TickEvent.Started) {
            // A Started event clears both forms, discarding anything entered in either.
            paymentDetailsEntryViewModel.reset()
            paymentDetailsViewModel.reset()
        }
    }

    /**
     * Exposes the retry callback read-only, as the value handleTimerEvent invokes.
     */
    val timerCallback: ((secondsUntilTimeout: Int, retryCallback: () -> Unit) -> Unit)?
        get() = retryCallback

    private fun updatePaymentState(paymentState: BillingPaymentState) {
        // IdleState leads to the upgrading step, and both failure states show their own error.
        // ProcessingState moves to the welcome step and refreshes user data.
        when(paymentState) {
            is BillingPaymentState.IdleState -> setPaymentState(
                PaymentState.StepState(ProgressStep.UpgradingStep)
            )
            is BillingPaymentState.UpsellFailedState -> setPaymentState(
                PaymentState.ContentState(
                    paymentState.errorState
                )
            )
            is BillingPaymentState.PendingTransactionFailedState -> setPaymentState(
                PaymentState.ContentState(
                    paymentState.errorState
                )
            )
            is BillingPaymentState.ProcessingState -> {
                setPaymentState(
                    PaymentState.StepState(
                        ProgressStep.WelcomeStep
                    )
                )
                // The refresh starts after the welcome step is set, so its animation runs while
                // user data reloads; refreshState then decides which event finishes second.
                refreshAfterPurchase()
            }
        }
    }

    /**
     * The trial terms are parsed once at construction; the non-trial terms are parsed again on
     * every call.
     */
    override fun getTermsText(): SpannedText =
        if (isEligibleForFreeTrial()) termsText
        else buildTermsText()

    private fun buildTermsText(): SpannedText {
        // Only two link callbacks are passed here, compared with three for the trial text.
        return parse("It’s important you understand the terms of our contract with you, which are in the Northwind \ue000Terms & Conditions\ue001 and \ue000Privacy Policy\ue001 and by starting your subscription, you’ll be accepting these. You should read these documents and contact us if you have any questions.\n\nBy clicking Upgrade to CreditExpert you request we provide the service immediately and you will pay £14.99 per month for your CreditExpert subscription. You may be eligible for a 14 day cooling off period, during which you may be entitled to a refund. Discover more about your features and rights. You’ll also continue to get free access to our comparison services.", listOf({onDismissCallback()}, {onCancelUpsellCallback()}))
    }
}
