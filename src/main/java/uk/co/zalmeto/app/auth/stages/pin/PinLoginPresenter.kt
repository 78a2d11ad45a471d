/*
 * Runs a six-digit PIN login screen. Digits arrive through appendDigit, or a whole PIN through
 * submitPin. Once six are present, sendPin runs pinModel.login on ioScheduler and passes the
 * result to a success or error handler. The pinMode set by setPinMode decides what a successful
 * check leads to: credentials passed to the view, fingerprint setup, onPresenterReady or a cancel.
 * Failed PINs are counted in dataSource so the remaining-tries message outlives the view. The
 * loading2 flag, set only through setLoading, holds enabled false while a request is running.
 */
package uk.co.zalmeto.app.auth.stages.pin

import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import timber.log.Timber
import uk.co.zalmeto.app.auth.data.SessionTokens
import uk.co.zalmeto.app.auth.data.model.CorvetteCredentials
import uk.co.zalmeto.app.auth.data.model.CorvetteWebViewOutput
import uk.co.zalmeto.app.auth.data.model.IdaasCredentials
import uk.co.zalmeto.app.auth.data.model.TermsAndConditionsInfo
import uk.co.zalmeto.app.auth.stages.biometrics.FingerprintMode
import uk.co.zalmeto.app.auth.stages.corvette.CorvetteIdaasCredentials
import uk.co.zalmeto.app.auth.stages.pin.di.PinErrorType
import uk.co.zalmeto.app.auth.stages.pin.di.PinLogin
import uk.co.zalmeto.app.auth.stages.pin.di.PinLoginResult
import uk.co.zalmeto.app.auth.utils.LoginType
import uk.co.zalmeto.app.auth.utils.analytics.AuthEventLogger
import uk.co.zalmeto.corvettesdk.flow.ErrorCategory
import uk.co.zalmeto.corvettesdk.flow.FlowScreen

class PinLoginPresenter @Inject constructor(
        private val idaasCredentialsHolder: SessionTokens,
        private val pinModel: PinLogin,
        private val ioScheduler: Scheduler
) :
        BasePinPresenter() {

    /**
     * Set only by submitPin. When true, handleIdaasSuccess skips stopTrace, because that path
     * never started the login trace.
     */
    private var pinSubmitted = false
    /**
     * True from the start of sendPin until the response or error has been handled. appendDigit and
     * sendPin both refuse to send while it is set.
     */
    private var loading2 = false
    /**
     * Kept so onViewCleared can drop a login still running when the view goes away.
     */
    private var sendDisposable: Disposable? = null
    /**
     * Defaults to FULL_LOGIN, so a presenter whose mode is never set passes the credentials on to
     * the view.
     */
    private var pinMode = PinMode.FULL_LOGIN

    init {
        loading.set(true)
    }

    /**
     * Drops the stored tokens and the login trace, then resets the SDK session before asking the
     * view for full sign-in. No PIN check is involved.
     */
    override fun submit() {
        idaasCredentialsHolder.clear()
        AuthEventLogger.logForgotPin(appUtils)
        analytics.loginTrace().cancelTrace()
        sdkClient.resetSession()
        viewHolder.ifPresent {
            it.onSignInRequired()
        }
    }

    override fun appendDigit(digit: Int) {
        super.appendDigit(digit)
        pinText.get()?.let {
            // Sends on the sixth digit only. The loading2 check stops the same full PIN being sent
            // twice while a request is still open.
            if (it.isValidPin() && !loading2) {
                AuthEventLogger.logLogInAttempt(appUtils, LoginType.PIN)
                // The trace is started only for login modes. This matches the isLogin check in
                // handleIdaasSuccess that stops it.
                if (pinMode.isLogin) analytics.loginTrace().startTrace()
                sendPin(it)
            }
        }
    }

    fun setPinMode(mode: PinMode) {
        this.pinMode = mode
    }

    override fun getSubtitle(): String {
        return "login_pin"
    }

    override fun setView(view: PinPresenterView) {
        super.setView(view)
        sdkClient.setScreen(FlowScreen.LoginPin)
        messageText.set("Forgot PIN?")
        // A stored count of 0 shows the plain prompt. A count of 1 or 2 is left over from earlier
        // failures, so the screen opens with the remaining tries instead.
        if (dataSource.getRetryCount() == 0) {
            errorText.set("Enter your PIN")
        } else {
            showRemainingAttempts(dataSource.getRetryCount(), false)
        }
        // If a full PIN is already in pinText when the view attaches, it is sent again at once.
        pinText.get()?.let {
            if (it.isValidPin()) {
                sendPin(it)
            }
        }
    }

    // Three failed attempts log the user out of the app.
    private fun showRemainingAttempts(attemptCount: Int, showPrefix: Boolean) {
        // For example, attemptCount 2 gives 1 remaining, which reads "1 more try". attemptCount 1
        // gives "2 more tries".
        val remainingAttempts = 3 - attemptCount
        val plural = if (remainingAttempts == 1) {
            "try"
        } else {
            "tries"
        }
        val prefix = if (showPrefix) "Try again. " else ""
        errorText.set("${prefix}You have $remainingAttempts more $plural before you'll be logged out of the app.")
    }

    private fun performLogin(pin: String, action: (view: PinPresenterView) -> Unit) {
        // Only QUICK_LOGIN and FULL_LOGIN clear the failure counters here. Only FULL_LOGIN runs
        // the caller's action. The fingerprint and change-PIN modes only signal the view.
        when (pinMode) {
            PinMode.QUICK_LOGIN -> {
                dataSource.resetRetryCount()
                dataSource.resetAttemptCount()
                viewHolder.ifPresent { it.onCancel() }
            }

            PinMode.FULL_LOGIN -> {
                dataSource.resetRetryCount()
                dataSource.resetAttemptCount()
                viewHolder.ifPresent { action(it) }
            }

            PinMode.SETUP_FINGERPRINT ->
                viewHolder.ifPresent {
                    it.onFingerprintRequired(pin, FingerprintMode.SETUP_FROM_SETTINGS)
                }

            PinMode.CHANGE_PIN -> viewHolder.ifPresent { it.onPresenterReady() }

            else -> {
                val message = "Unrecognised mode in PinLoginPresenter: $pinMode"
                Timber.d(message)
                sdkClient.logError(message, ErrorCategory.PinLogin)
            }
        }
    }

    private fun String?.isValidPin(): Boolean {
        // A null string counts as length 0, so only a string of exactly six characters passes.
        return (this?.count() ?: 0) == 6
    }

    private fun onSendPinResponse(modelState: PinLoginResult) {
        when (modelState) {
            is PinLoginResult.Idaas -> handleIdaasSuccess(modelState)
            is PinLoginResult.Corvette -> handleCorvetteSuccess(modelState)
            is PinLoginResult.Error -> handlePinError(modelState.type)
        }
        // This repeats the handlers' own setLoading(false). The Corvette handler does not call it,
        // so this line is what clears loading after that path.
        setLoading(false)
    }

    private fun handleIdaasSuccess(result: PinLoginResult.Idaas) {
        idaasCredentialsHolder.setAccessToken(result.accessToken)
        idaasCredentialsHolder.setRefreshToken(result.tokenType)
        dataSource.resetRetryCount()
        dataSource.resetAttemptCount()
        if (pinMode.isLogin && !pinSubmitted) {
            analytics.loginTrace().stopTrace()
        }
        // The credential is built with an empty third list.
        val credential = IdaasCredentials(result.accessToken, result.tokenType, emptyList())
        performLogin(result.enteredPin) { it.onCredentialsReceived(credential) }
        setLoading(false)
    }

    private fun handleCorvetteSuccess(result: PinLoginResult.Corvette) {
        val credential = CorvetteCredentials(result.token)
        val info = TermsAndConditionsInfo(result.date)
        performLogin(result.enteredPin) { it.onWebViewResult(CorvetteWebViewOutput(credential, "loginsubscription", info), CorvetteIdaasCredentials.Native) }
    }

    private fun handlePinError(error: PinErrorType) {
        // Undoes the visible flag that sendPin set. Clearing pinText makes the next digits start a
        // fresh PIN.
        visible.set(false)
        pinText.set("")

        when (error) {
            PinErrorType.NETWORK -> viewHolder.ifPresent { it.onNetworkError() }

            PinErrorType.INVALID_PIN_OR_DEVICE_ID -> {
                viewHolder.ifPresent { it.shakeKeypad() }
                // The stored retry count is what setView later reads, so a failed PIN keeps
                // counting across screen recreation. With the limit of 3, counts 1 and 2 show
                // remaining tries and 3 sends the user to username and password.
                val attemptCount = dataSource.incrementRetryCount()
                if (attemptCount >= 3) {
                    AuthEventLogger.logFailedPin(appUtils)
                    viewHolder.ifPresent { it.onSignInRequired() }
                } else {
                    showRemainingAttempts(attemptCount, true)
                }
            }

            PinErrorType.UNKNOWN -> {
                AuthEventLogger.logLogInErrorInputPin(appUtils)
                if (pinMode.isLogin) {
                    errorText.set("Error. Please try again.")
                } else {
                    viewHolder.ifPresent { it.onFailure() }
                }
            }
        }

        setLoading(false)
    }

    private fun setLoading(loading: Boolean) {
        loading2 = loading
        enabled.set(!loading2)
    }

    /**
     * Sends the PIN once per request: the loading2 guard drops any second call until a response or
     * error clears it, so typing, setView and submitPin cannot start overlapping logins.
     */
    private fun sendPin(pin: String) {
        if (loading2) return
        setLoading(true)
        visible.set(true)
        sendDisposable = pinModel.login(pin, pinMode)
                .subscribeOn(ioScheduler)
                .observeOn(scheduler)
                .subscribe(
                        { onSendPinResponse(it) },
                        { handlePinError(PinErrorType.UNKNOWN) }
                )
    }

    /**
     * Always false, so the PIN screen cannot be dismissed.
     */
    override fun canDismiss() = false

    override fun onViewCleared() {
        // Disposing means a late response is not delivered after the view is cleared. Resetting
        // loading lets the next setView send a stored PIN.
        sendDisposable?.dispose()
        sendDisposable = null
        setLoading(false)
    }

    fun submitPin(pin: String) {
        // Storing the PIN lets setView resend it if the view is attached again.
        pinText.set(pin)
        pinSubmitted = true
        sendPin(pin)
    }
}
