package uk.co.zalmeto.app.vertical.subscription.payments

import androidx.databinding.Observable
import uk.co.zalmeto.app.utils.richtext.SpannedText

/**
 * Observable so bound views refresh as the session moves between running, paused, timed-out and
 * finished.
 */
interface PaymentSessionTimer: Observable {
    val state: PaymentState
    val isRunning: Boolean
    val isPaused: Boolean
    val isTimedOut: Boolean
    val isFinished: Boolean
    val priceDetails: PriceDetails
    val cardPaymentView: CardPaymentFormView
    val description: String
    fun begin()
    fun pause()
    fun resume()
    fun stop()
    fun cancel()
    fun reset()
    fun setOnBegin(onBegin: () -> Unit)
    fun setOnCancel(onCancel: () -> Unit)
    /**
     * The tick callback gets the seconds passed so far plus a pause action the listener can call
     * to halt the timer.
     */
    fun setOnTick(onTick: (passedSeconds: Int, onPause: () -> Unit) -> Unit)
    fun setOnMessage(onMessage: (submitLabel: String, message: SpannedText) -> Unit)
    fun setOnLimit(onLimit: () -> Unit)
    fun setOnEnd(onEnd: () -> Unit)
    fun setOnResume(onResume: () -> Unit)
    fun setOnTimeout(onEnd: () -> Unit)
    fun setOnComplete(onComplete: () -> Unit)
    val paymentMode: PaymentMode
    val cardForm: CardFormSection

    val upsellAnimations: UpsellAnimations
    val title: SpannedText
    val subtitle: SpannedText
    val footer: SpannedText
    val cancelLabel: String
    val submitLabel: String
    val warningMessage: String
    val timeoutMessage: String
}
