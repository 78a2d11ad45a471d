/*
 * Collects a phone number for a loan callback, checks it and, once it is valid, sends a lead for
 * the stored request on the IO scheduler, with the result handled on the UI scheduler. Three
 * observable flags drive the view: sheetVisible, phoneInvalid and submitting. Call setRequest
 * before validatePhone, because with no request a valid number sends nothing.
 * setCompletionCallback supplies the hook that both success and failure call, and cancel disposes
 * any pending submission.
 */
package uk.co.zalmeto.app.vertical.marketplace.results.loans.callback

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import uk.co.zalmeto.app.utils.analytics.AnalyticsEvents
import uk.co.zalmeto.app.utils.analytics2.PresentationStyle
import uk.co.zalmeto.app.utils.analytics2.ProductCategory2
import uk.co.zalmeto.app.utils.error.ErrorMessageExtractor
import uk.co.zalmeto.app.vertical.marketplace.results.loans.LoanEligibilityFetcher
import uk.co.zalmeto.corvettesdk.leads.Leads.LeadBrokerInfo

class LoanCallbackViewModel @Inject constructor(
    private val leadModel: LoanEligibilityFetcher,
    private val uiScheduler: Scheduler,
    private val ioScheduler: Scheduler,
    private val analytics: AnalyticsEvents
) {
    /**
     * validatePhone also sets this to true when no number has been entered.
     */
    val phoneInvalid: ObservableBoolean = ObservableBoolean(false)
    val sheetVisible: ObservableBoolean = ObservableBoolean(false)
    /**
     * Set true when a submission starts, and back to false on completion, on error or on cancel.
     */
    val submitting: ObservableBoolean = ObservableBoolean(false)
    val phoneNumber: ObservableField<String> = ObservableField()

    /**
     * While this is null, validatePhone can still pass but no lead is sent.
     */
    private var request: LoanRequestCallbackData? = null
    private var completionCallback: (() -> Unit)? = null
    private var subscription: Disposable? = null

    private fun restorePhone(data: LoanRequestCallbackData) {
        data.telephoneNumber?.let { phoneNumber.set(it) }
    }
    private fun didComplete() {
        submitting.set(false)
        timber.log.Timber.i("Recorded lead to broker")
        completionCallback?.invoke()
    }

    private fun didError(e: Throwable) {
        submitting.set(false)
        timber.log.Timber.e(
            e,
            "Error recording loan lead to broker: %s",
            ErrorMessageExtractor.extractMessage(e)
        )
        // The callback runs on failure too, so the caller can close the flow however the lead
        // ends; the error is only logged.
        completionCallback?.invoke()
    }

    // Spaces are ignored; the rest must be 11 characters starting with 01, 02, 03 or 07
    private fun isValidPhone(text: String): Boolean {
        // For example, "020 7946 0000" becomes "02079460000", which is 11 characters, so spaces
        // never reach the regex.
        val numeric = text.replace(" ", "")
        val regex = Regex("([0]{1})([1]|[2]|[3]|[7]){1}[0-9|\\\\s]{7,11}$")
        return numeric.length == 11 && regex.matches(numeric)
    }

    private fun submitLead(phoneNumber: String) {
        request?.let { recordLead(it, phoneNumber) }
    }

    private fun recordLead(
        data: LoanRequestCallbackData,
        phoneNumber: String
    ) {
        submitting.set(true)
        val product = leadModel.toLeadProduct(data.loan)
        // If brokers is null or empty, the broker id falls back to 1.
        val leadBrokerInfo = LeadBrokerInfo(phoneNumber, data.loan.brokers?.firstOrNull() ?: 1)
        val completable =
            leadModel.submitSecuredLead(product, leadBrokerInfo, data.searchFormValues)

        // Both trackers are updated before subscribing, so analytics are recorded even if the
        // submission later fails or is cancelled. A missing provider name is sent as an empty
        // string.
        val accordionAnalytics =
            analytics.tracker()
        accordionAnalytics.updateField(
            ProductCategory2.LOANS.value,
            PresentationStyle.CALLBACK,
            data.loan.providerName ?: ""
        )

        val accordionAnalyticsCallback =
            analytics.tracker()
        accordionAnalyticsCallback.setFieldValue(
            PresentationStyle.CALLBACK,
            data.loan.providerName ?: ""
        )

        // The work runs on ioScheduler and its results arrive on uiScheduler, so the observable
        // flags are changed from the UI side.
        subscription = completable
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(
                ::didComplete,
                ::didError)
    }

    fun hideSheet() {
        sheetVisible.set(false)
    }

    fun showSheet() {
        sheetVisible.set(true)
    }

    fun validatePhone() {
        // A null number counts as invalid. A valid number is sent at once, so each call that
        // passes sends a new lead.
        phoneNumber.get()?.let {
            val valid = isValidPhone(it)
            phoneInvalid.set(!valid)
            if (valid) submitLead(it)
        } ?: phoneInvalid.set(true)
    }


    fun updatePhoneValidity() {
        // Unlike validatePhone, a null number leaves phoneInvalid as it is and nothing is sent.
        phoneNumber.get()?.let { phoneInvalid.set(!isValidPhone(it)) }
    }

    fun setRequest(request: LoanRequestCallbackData?) {
        this.request = request
        // A null request clears the stored one but keeps any number already entered. Otherwise the
        // request's saved number, if it has one, fills the field.
        request?.let {
            restorePhone(it)
        }
    }

    fun setCompletionCallback(callback: (() -> Unit)?) {
        completionCallback = callback
    }

    fun cancel() {
        // After disposal neither handler runs, so the completion callback is not invoked once
        // cancel has been called.
        subscription?.dispose()
        submitting.set(false)
    }
}
